/*
 * Builds the overlay for a short-video page. It inflates the controller layout into itself and
 * keeps a handle on each title, info, sidebar and action view, so callers can fill them and toggle
 * them. The only behaviour inside is the mute icon click, which records an analytics click, and
 * setUiVisible, which flips a group of action views and the mute icon image together.
 */
package com.rensatia.skits.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensatia.skits.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TikTokView extends FrameLayout {

    /**
     * Every view is looked up once in the constructor and exposed as a final public field; an id
     * missing from the layout leaves that field null.
     */
    public final ScrollView scrollContainer;
    public final LinearLayout bottomInfo;
    public final FrameLayout progressContainer;
    public final TextView indexText;
    public final ImageView muteIcon;

    public final TextView titleText,subtitleText, descriptionText,nameText,tagText;

    public final ImageView avatar;

    public final ImageView collectIcon;
    public final ImageView likeIcon;
    public final ImageView commentIcon;

    public final TextView followButton, episodeCount, shareText;
    public final LinearLayout sideBar;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true places the layout's views under this FrameLayout, so the findViewById
        // calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        avatar = findViewById(R.id.ivAvatar);
        commentIcon = findViewById(R.id.ivComment);
        bottomInfo = findViewById(R.id.llBottomInfo);
        titleText = findViewById(R.id.tvTitle);
        descriptionText = findViewById(R.id.tvDescription);
        progressContainer = findViewById(R.id.progressContainer);
        nameText = findViewById(R.id.tvName);
        followButton = findViewById(R.id.btnFollow);
        collectIcon = findViewById(R.id.btnCollect);
        subtitleText = findViewById(R.id.tvSubtitle);
        episodeCount = findViewById(R.id.tvEpisodeCount);
        muteIcon = findViewById(R.id.ivMuteIcon);
        tagText = findViewById(R.id.tvTag);
        shareText = findViewById(R.id.btnShare);
        likeIcon = findViewById(R.id.ivLike);
        sideBar = findViewById(R.id.vSidebar);
        indexText = findViewById(R.id.tvIndex);
        scrollContainer = findViewById(R.id.svContainer);

        // Set after every field is assigned; the listener only forwards the view to the static
        // handler.
        muteIcon.setOnClickListener(
                v -> onMuteIconClick(v)
        );
    }

    // 仅上报点击埋点
    @SensorsDataInstrumented
    public static void onMuteIconClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passing true hides the follow, episode count, like, tag, collect and share views and sets
     * the ic_mute image; false shows them again and sets ic_un_mute. The name, title, avatar,
     * comment and sidebar views are left unchanged.
     */
    public void setUiVisible(boolean visible) {
        if (visible) {
            followButton.setVisibility(GONE);
            episodeCount.setVisibility(GONE);
            likeIcon.setVisibility(GONE);
            tagText.setVisibility(GONE);
            collectIcon.setVisibility(GONE);
            shareText.setVisibility(GONE);
            muteIcon.setImageResource(R.drawable.ic_mute);
        } else {
            followButton.setVisibility(VISIBLE);
            episodeCount.setVisibility(VISIBLE);
            likeIcon.setVisibility(VISIBLE);
            tagText.setVisibility(VISIBLE);
            collectIcon.setVisibility(VISIBLE);
            shareText.setVisibility(VISIBLE);
            muteIcon.setImageResource(R.drawable.ic_un_mute);
        }
    }
}
