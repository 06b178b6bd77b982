/*
 * Drives a feed in which each item is either a video page or a native ad, picked by the item's
 * type: 1 inflates item_tik_tok and any other value item_draw_ad. Every video page shares the one
 * VideoView and PlaybackController given to the constructor. A page counts as current when its
 * tag, the item's resource, equals the URL of the first track of the player's data source, and
 * that match decides whether the page's cover shows over the video. toggleClearScreen flips the
 * shared clear-screen flag, sets needsReattach and rebinds all rows, so the next video page bound
 * takes the VideoView into its container.
 */
package com.rensatia.skits.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.richtext.ExpandState;

import bus.EventBus;
import bus.EventMessage;

import common.DensityUtils;
import common.ImageLoader;
import common.IntroTextBinder;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.PlaybackEvent;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.Track;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.video.TikTokView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import io.reactivex.disposables.Disposable;

import format.EpisodeStatusFormatter;
import player.PlayerUtils;


public class HomeChosenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for loading covers and converting dp to pixels while binding.
     */
    public final Context context;
    /**
     * The only player view; binds move it between page containers and read its data source to
     * learn which page is playing.
     */
    public final VideoView videoView;
    // when set, the next bound video item takes over the shared video view
    public boolean needsReattach;
    /**
     * Read directly for count, view type and binding; the caller keeps the same list, so any
     * change to it needs a notify call before the next layout.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes;
    /**
     * Each video holder adds one playback listener to it, on its first bind.
     */
    public final PlaybackController playbackController;
    /**
     * Called from every click handler without a null check, so setListener must run before the
     * pages can be tapped.
     */
    public ItemActionListener listener;
    /**
     * Like and enjoy also receive the position captured when the row was bound.
     */
    public interface ItemActionListener {
        void onLike(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, int position);

        void onEnjoy(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, int position);

        void onShare(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item);

        void onComment(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item);
    }
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ad_container);
        }
    }

    /**
     * Besides its views it keeps the playback listener and bus subscription it created, so later
     * binds of the same holder see them and skip adding them again.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tikTokView;
        public FrameLayout container;
        public Dispatcher.EventListener playbackListener;
        public Disposable dragSubscription;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tikTokView = itemView.findViewById(R.id.presenter);
            container = itemView.findViewById(R.id.video_view_container_test);
            itemView.setTag(this);
        }
    }

    public HomeChosenAdapter(Context context, List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> items, VideoView videoView, PlaybackController controller) {
        this.episodes = items;
        this.videoView = videoView;
        this.playbackController = controller;
        this.context = context;

    }



    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        return episodes.get(position).type;
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof VideoViewHolder) {
            Log.d("bindViewHolder==", "==onBindViewHolder=" + holder);
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.tikTokView.progressContainer.setVisibility(RecyclerView.VISIBLE);
            viewHolder.tikTokView.sideBar.setVisibility(View.INVISIBLE);

            HomeChosenVideoResponse.EpisodeBaseResponseListDTO item = episodes.get(position);

            ImageLoader.getInstance().loadImage(context, item.coverUrl, viewHolder.tikTokView.avatar);
            viewHolder.tikTokView.followButton.setText(item.movieName);
            viewHolder.tikTokView.shareText.setText(IntroTextBinder.formatCount(item.enjoyCount));
            viewHolder.tikTokView.tagText.setText(IntroTextBinder.formatCount(item.likeCount));
            viewHolder.tikTokView.muteIcon.setVisibility(View.INVISIBLE);

            // With no introduction only the name shows; otherwise both are joined, e.g. name "Ep
            // 3" and introduction "Return" give "Ep 3 | Return".
            if (item.introduction == null || TextUtils.isEmpty(item.introduction)) {
                ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setContent(item.name);
            } else {
                ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setContent(item.name + " | " +  item.introduction);
            }
            // item.expand restores the last state on a recycled holder: 84 dp of height when
            // expanded, 36 dp when collapsed, with the scroll reset to the top either way.
            if (item.expand) {
                ViewGroup.LayoutParams expand = viewHolder.tikTokView.scrollContainer.getLayoutParams();
                expand.height = DensityUtils.dp2px(context, 84);
                viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);
                viewHolder.tikTokView.scrollContainer.setLayoutParams(expand);
                ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setCurrStatus(ExpandState.STATUS_EXPAND);
            } else {
                ViewGroup.LayoutParams contractive = viewHolder.tikTokView.scrollContainer.getLayoutParams();
                contractive.height = DensityUtils.dp2px(context, 36);
                viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);
                viewHolder.tikTokView.scrollContainer.setLayoutParams(contractive);
            }


            ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setExpandOrContractClickListener(state -> {
                // The tap writes the new state back into item.expand, which the branch above reads
                // on the next bind.
                if (ExpandState.STATUS_EXPAND == state) {
                    item.expand = true;
                    ViewGroup.LayoutParams expand = viewHolder.tikTokView.scrollContainer.getLayoutParams();
                    expand.height = DensityUtils.dp2px(context, 84);
                    viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);
                    viewHolder.tikTokView.scrollContainer.setLayoutParams(expand);
                } else {
                    item.expand = false;
                    ViewGroup.LayoutParams contractive = viewHolder.tikTokView.scrollContainer.getLayoutParams();
                    contractive.height = DensityUtils.dp2px(context, 36);
                    viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);
                    viewHolder.tikTokView.scrollContainer.setLayoutParams(contractive);
                }
            });

            EpisodeStatusFormatter.setStatusText(item.status, item.totalEpisodeNum, viewHolder.tikTokView.nameText);
            // The tag is the item's resource, compared with the player's first track URL here and
            // in onPlaybackEvent.
            viewHolder.tikTokView.setTag(item.resource);

            // The listener holds this holder and acts only while the holder's tag matches the
            // player's current source. A holder adds it, and its bus subscriber below, on its first
            // bind only: both read whatever the holder shows, so a rebind keeps them.
            if (viewHolder.playbackListener == null) {
                viewHolder.playbackListener = event -> onPlaybackEvent(viewHolder, holder, event);

                playbackController.addPlaybackListener(viewHolder.playbackListener);
            }

            // With no source loaded, or a source belonging to another item, the cover is made
            // visible; when the source matches, its visibility is left as the player events last
            // set it.
            if (videoView.getDataSource() == null ||
                    !viewHolder.tikTokView.getTag().equals(videoView.getDataSource().getTracks().get(0).getUrl())) {
                viewHolder.tikTokView.avatar.setVisibility(View.VISIBLE);
            }

            // True only for the first video page bound after a clear-screen toggle: the VideoView
            // leaves its old parent and goes in at index 0, under the page's other children, then
            // the flag is cleared so later binds leave it in place. The cover is hidden only if
            // the player already holds this page's source.
            if (needsReattach) {
                PlayerUtils.removeFromParent(videoView);
                viewHolder.container.addView(videoView, 0);
                needsReattach = false;
                if (videoView.getDataSource() != null &&
                        viewHolder.tikTokView.getTag().equals(videoView.getDataSource().getTracks().get(0).getUrl())) {
                    viewHolder.tikTokView.avatar.setVisibility(View.GONE);
                } else {
                    viewHolder.tikTokView.avatar.setVisibility(View.VISIBLE);
                }
            }
            // A likeStatus of 1 gets the filled icon and any other value the default one;
            // enjoyStatus follows the same rule for collectIcon.
            if (item.likeStatus == 1) {
                viewHolder.tikTokView.likeIcon.setBackgroundResource(R.drawable.ic_new_like);
            } else {
                viewHolder.tikTokView.likeIcon.setBackgroundResource(R.drawable.ic_home_chosen_like);
            }
            // Click listeners are set again on every bind, so they refer to the item and position
            // last bound to this holder.
            viewHolder.tikTokView.likeIcon.setOnClickListener(v -> onLikeClick(item, position, v));

            if (item.enjoyStatus == 1) {
                viewHolder.tikTokView.collectIcon.setBackgroundResource(R.drawable.ic_new_collect);
            } else {
                viewHolder.tikTokView.collectIcon.setBackgroundResource(R.drawable.ic_home_chosen_collect);
            }
            viewHolder.tikTokView.collectIcon.setOnClickListener(v -> onEnjoyClick(item, position, v));

            viewHolder.tikTokView.subtitleText.setOnClickListener(v -> onShareClick(item, v));
            viewHolder.tikTokView.setVisibility(RecyclerView.VISIBLE);

            viewHolder.tikTokView.progressContainer.setOnClickListener(v -> onCommentClick(item, v));
            // One subscription per holder, made on its first bind; it applies the Boolean carried
            // by events tagged clear_screen_drag_seek_bar to whatever page the holder shows.
            if (viewHolder.dragSubscription == null) {
                viewHolder.dragSubscription = EventBus.getInstance().subscribe(event -> onDragSeekBarEvent(viewHolder, event));
            }
            viewHolder.tikTokView.muteIcon.setOnClickListener(v -> toggleClearScreen(viewHolder, v));
            // Applies the shared clearScreen flag so every page bound shows the same state.
            viewHolder.tikTokView.setUiVisible(clearScreen);

        } else if (holder instanceof AdViewHolder) { //广告流适配布局
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            HomeChosenVideoResponse.EpisodeBaseResponseListDTO item = episodes.get(position);

            // Emptying the container first means a recycled holder never shows an earlier ad; if
            // the item has no ad or the ad returns no view, the row stays empty.
            adViewHolder.container.removeAllViews();

            TTNativeAd mGMDrawAd = item.mGMDrawAd;
            if (mGMDrawAd == null) {
                return;
            }

            //渲染自渲染广告
            View adView = mGMDrawAd.getAdView();
            if (adView != null) {
                //if the view already has a parent, remove
                ViewGroup parent = (ViewGroup) adView.getParent();
                // A view can have only one parent, so the ad view is taken out of any earlier
                // container before addView, which would otherwise throw.
                if (parent != null) {//检查adView 是否已存在其它容器里，并清除
                    parent.removeView(adView);
                }
            } else {
                return;
            }
            adViewHolder.container.addView(adView);

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than 1, including unexpected ones, gets the ad layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
            return new VideoViewHolder(itemView);
        }
        View adLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_ad, parent, false);
        return new AdViewHolder(adLayout);
    }

    /**
     * Every video holder's listener receives every event, so each acts only if its tag matches the
     * player's first track URL: rendering start hides that page's cover and stop playback shows it
     * again. Other event codes are ignored.
     */
    private void onPlaybackEvent(VideoViewHolder videoViewHolder, RecyclerView.ViewHolder viewHolder, Event event) {
        if (videoView.getDataSource() != null &&
                videoViewHolder.tikTokView.getTag().equals(videoView.getDataSource().getTracks().get(0).getUrl())) {
            if (event.code() == PlayerEvent.Info.VIDEO_RENDERING_START) {
                Log.d("bindViewHolder==", "==address start=" + viewHolder);
                videoViewHolder.tikTokView.avatar.setVisibility(View.GONE);
            } else if (event.code() == PlaybackEvent.Action.STOP_PLAYBACK) {
                Log.d("bindViewHolder==", "==address stop=" + viewHolder);
                videoViewHolder.tikTokView.avatar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each click handler passes the tap to the listener first and then reports it to the analytics
     * helper.
     */
    @SensorsDataInstrumented
    private void onLikeClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, int position, View v) {
        listener.onLike(item, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEnjoyClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, int position, View v) {
        listener.onEnjoy(item, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, View v) {
        listener.onShare(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCommentClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, View v) {
        listener.onComment(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Static, so it needs only the holder; the event data must be a Boolean for this tag.
     */
    public static void onDragSeekBarEvent(VideoViewHolder viewHolder, EventMessage event) {
        if ("clear_screen_drag_seek_bar".equals(event.getTag())) {
            viewHolder.tikTokView.setUiVisible((Boolean) event.getData());
        }
    }

    // shared by all items; toggled from the mute icon
    public static boolean clearScreen = false;

    /**
     * Flips the shared flag, applies it to the tapped page at once, then sets needsReattach before
     * notifyDataSetChanged so the first video page rebound takes the VideoView.
     */
    @SensorsDataInstrumented
    private void toggleClearScreen(VideoViewHolder viewHolder, View v) {
        clearScreen = !clearScreen;
        viewHolder.tikTokView.setUiVisible(clearScreen);
        needsReattach = true;
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

}
