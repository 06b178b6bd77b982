/*
 * Drives a vertical feed of episode pages that share one VideoView and one PlaybackController.
 * Each bind fills a TikTokView with the episode's cover, counts, expandable intro and update or
 * finished label, and wires its buttons to the Listener. The shared VideoView moves into a
 * holder's videoContainer only while needsVideoAttach is set. The cover is hidden on the page
 * whose tag matches the VideoView's tag, both at bind time and by each holder's playback listener
 * when rendering starts. expandAll is one flag for every page, so toggling it on any page rebinds
 * all rows.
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

import common.DensityUtils;
import common.ImageLoader;
import common.IntroTextBinder;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.PlaybackEvent;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.video.TikTokView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.richtext.ExpandState;

import bus.EventBus;
import bus.EventMessage;

import click.ClickGuard;
import player.PlayerUtils;

public class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.ViewHolder> {
    /**
     * Shared by every page. It is moved between holders' videoContainers rather than created per
     * row, and its tag is compared with each row's tag, which bind sets to the episodeId.
     */
    public final VideoView videoView;
    /**
     * Kept as the caller's list reference, so callers that change it must notify the adapter. A
     * null list reads as zero rows.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes;
    /**
     * A one-shot request. The next bind of any row moves videoView into that row and clears the
     * flag, so whichever row binds first after it is set receives the player.
     */
    public boolean needsVideoAttach;
    /**
     * One flag for all rows. It is read at the end of each bind and flipped by onExpandToggle.
     */
    public boolean expandAll;

    /**
     * Must be set through setListener before any button is tapped, because each click handler
     * calls it without a null check.
     */
    public Listener listener;


    /**
     * Each holder adds one playback listener here on its first bind.
     */
    public final PlaybackController playbackController;

    public EpisodeListAdapter(List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodeList, VideoView videoView, PlaybackController playbackController) {
        this.episodes = episodeList;
        this.videoView = videoView;
        this.playbackController = playbackController;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Each bind starts with the progress area hidden (INVISIBLE) and the side bar shown, so a
        // recycled holder carries neither state over.
        viewHolder.tikTokView.progressContainer.setVisibility(View.INVISIBLE);

        viewHolder.tikTokView.sideBar.setVisibility(View.VISIBLE);
        Context context = viewHolder.itemView.getContext();
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseListDTO = episodes.get(position);

        // The cover goes into the avatar view, which onPlaybackEvent hides once the video's first
        // frame renders.
        ImageLoader.getInstance().loadImage(context, episodeBaseResponseListDTO.coverUrl, viewHolder.tikTokView.avatar);

        // The movie name goes into followButton. The enjoy and like counts go into shareText and
        // tagText, formatted by IntroTextBinder.formatCount.
        viewHolder.tikTokView.followButton.setText(episodeBaseResponseListDTO.movieName);

        viewHolder.tikTokView.shareText.setText(IntroTextBinder.formatCount(episodeBaseResponseListDTO.enjoyCount));
        viewHolder.tikTokView.tagText.setText(IntroTextBinder.formatCount(episodeBaseResponseListDTO.likeCount));


        // TextUtils.isEmpty also covers null, so either check alone selects the name-only text.
        // Otherwise the name and intro are joined with " | ".
        if(episodeBaseResponseListDTO.introduction == null || TextUtils.isEmpty(episodeBaseResponseListDTO.introduction)){
            ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setContent(episodeBaseResponseListDTO.name);
        }else{
            ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setContent(episodeBaseResponseListDTO.name + " | " + episodeBaseResponseListDTO.introduction);
        }


        // Restores the intro box height from the episode's own expand flag, so a recycled holder
        // shows this episode's state. Expanded is 84dp and collapsed is 36dp, and the box scrolls
        // back to the top either way.
        if (episodeBaseResponseListDTO.expand) {
            ViewGroup.LayoutParams layoutParams = viewHolder.tikTokView.scrollContainer.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(context, 84.0F);
            viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);//滑动到顶部
            viewHolder.tikTokView.scrollContainer.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = viewHolder.tikTokView.scrollContainer.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(context, 36.0F);
            viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);//滑动到顶部
            viewHolder.tikTokView.scrollContainer.setLayoutParams(layoutParams);
        }

        ((ExpandableTextView) viewHolder.tikTokView.episodeCount).setExpandOrContractClickListener(expandState -> applyExpandStatus(viewHolder, episodeBaseResponseListDTO, context, expandState));

        //更新至
        if (episodeBaseResponseListDTO.status == 0) {
            // totalEpisodeNum is a string parsed as a long, so a non-numeric value throws
            // NumberFormatException during bind. Counts above 999 show as "999+". Status 0 writes
            // indexText and empties nameText, status 1 writes nameText and puts indexText's label
            // back, so a recycled row keeps nothing of its earlier episode; any other status
            // writes neither.
            if (Long.parseLong(episodeBaseResponseListDTO.totalEpisodeNum) > 999) {
                // For example, "1200" parses above 999 and prints the capped label, while "80"
                // prints as 更新至80集.
                viewHolder.tikTokView.indexText.setText(episodeBaseResponseListDTO.movieName + "丨" + episodeBaseResponseListDTO.name + "丨更新至999+集");
            } else {
                viewHolder.tikTokView.indexText.setText(episodeBaseResponseListDTO.movieName + "丨" + episodeBaseResponseListDTO.name + "丨更新至" + episodeBaseResponseListDTO.totalEpisodeNum + "集");
            }
            viewHolder.tikTokView.nameText.setText("");

        } else if (episodeBaseResponseListDTO.status == 1) {
            //完结
            if (Long.parseLong(episodeBaseResponseListDTO.totalEpisodeNum) > 999) {
                viewHolder.tikTokView.nameText.setText(episodeBaseResponseListDTO.movieName + "丨" + episodeBaseResponseListDTO.name + "丨全999+集");
            } else {
                viewHolder.tikTokView.nameText.setText(episodeBaseResponseListDTO.movieName + "丨" + episodeBaseResponseListDTO.name + "丨全" + episodeBaseResponseListDTO.totalEpisodeNum + "集");
            }
            viewHolder.tikTokView.indexText.setText("选集 >");
        }

        // Tapping the side bar opens the episode through onItemClick, the same callback the
        // progress area uses.
        viewHolder.tikTokView.sideBar.setOnClickListener(view -> onCoverClick(episodeBaseResponseListDTO, view));

        // The last page hides the comment entry, and every other page shows it.
        if (position == episodes.size() - 1) {
            viewHolder.tikTokView.subtitleText.setVisibility(View.GONE);
        } else {
            viewHolder.tikTokView.subtitleText.setVisibility(View.VISIBLE);
        }

        // This episodeId tag is what the VideoView comparisons below and in onPlaybackEvent use to
        // recognise the playing page.
        viewHolder.tikTokView.setTag(episodeBaseResponseListDTO.episodeId);

        // A holder's first bind registers its one playback listener and one EventBus subscriber.
        // Both read whatever the holder shows, so a rebind keeps them.
        if (viewHolder.eventListener == null) {
            viewHolder.eventListener = event -> onPlaybackEvent(viewHolder, event);
            // The EventBus subscription is not stored. Only the eventListener field records that
            // this holder has registered.
            EventBus.getInstance().subscribe(event -> onDragSeekBarEvent(viewHolder, event));
            playbackController.addPlaybackListener(viewHolder.eventListener);
        }

        // A row not showing the playing episode gets its cover back, since a recycled holder may
        // have had it hidden. A matching row keeps its current visibility. getTag() is non-null
        // here because it was just set.
        if (!viewHolder.tikTokView.getTag().equals(videoView.getTag())) {
            viewHolder.tikTokView.avatar.setVisibility(View.VISIBLE);
        }


        // Moves the shared player into this row at index 0, so it draws beneath any other child of
        // videoContainer. The cover is then shown or hidden according to whether this row is the
        // playing episode.
        if (needsVideoAttach) {
            // addView throws if the view still has a parent, so the player is detached from its
            // previous row first.
            PlayerUtils.removeFromParent(videoView);
            viewHolder.videoContainer.addView(videoView, 0);
            needsVideoAttach = false;

            if (viewHolder.tikTokView.getTag().equals(videoView.getTag())) {
                viewHolder.tikTokView.avatar.setVisibility(View.GONE);
            } else {
                viewHolder.tikTokView.avatar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 点赞
         */
        if (episodeBaseResponseListDTO.likeStatus == 1) {//已点赞
            // A likeStatus of 1 picks one drawable, and any other value picks the other.
            viewHolder.tikTokView.likeIcon.setBackgroundResource(R.drawable.yixuanzhong);
        } else {//未点赞
            viewHolder.tikTokView.likeIcon.setBackgroundResource(R.drawable.xuanzhong);
        }

        // Passes the position from this bind, so the listener receives the index the row had when
        // it was last bound.
        viewHolder.tikTokView.likeIcon.setOnClickListener(view -> onLikeButtonClick(episodeBaseResponseListDTO, position, view));

        /**
         * 收藏
         */
        if (episodeBaseResponseListDTO.enjoyStatus == 1) {//已收藏
            // An enjoyStatus of 1 picks one drawable, and any other value picks the other.
            viewHolder.tikTokView.collectIcon.setBackgroundResource(R.drawable.shoucang);
        } else {//未收藏
            viewHolder.tikTokView.collectIcon.setBackgroundResource(R.drawable.jiushoucang);
        }

        viewHolder.tikTokView.collectIcon.setOnClickListener(view -> onEnjoyButtonClick(episodeBaseResponseListDTO, position, view));

        /**
         * 点击评论
         */
        viewHolder.tikTokView.subtitleText.setOnClickListener(view -> onCommentButtonClick(episodeBaseResponseListDTO, view));

        // Tapping the progress area opens the episode through onItemClick, the same callback the
        // side bar uses.
        viewHolder.tikTokView.progressContainer.setOnClickListener(view -> onTitleClick(episodeBaseResponseListDTO, view));

        // In this adapter the mute icon toggles the shared UI-visibility flag.
        viewHolder.tikTokView.muteIcon.setOnClickListener(view -> onExpandToggle(viewHolder, view));
        // Reapplied on every bind so recycled rows follow the shared flag.
        viewHolder.tikTokView.setUiVisible(expandAll);


    }

    /**
     * Inflates item_video without attaching it. The ViewHolder looks up the TikTokView and video
     * container once.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View holderView = inflater.inflate(R.layout.item_video, viewGroup, false);
        return new ViewHolder(holderView);
    }


    /**
     * Runs for every event on every registered holder. Only the holder whose tag equals the
     * VideoView's tag reacts: it hides the cover when the first frame renders and shows it again
     * when playback stops.
     */
    private void onPlaybackEvent(ViewHolder holder, Event event) {
        if (holder.tikTokView.getTag().equals(videoView.getTag())) {
            if (event.code() == PlayerEvent.Info.VIDEO_RENDERING_START) {
                Log.d("bindViewHolder==","==address start="+holder);
                Log.d("bindViewHolder==","==address start=-->>>before"+holder.tikTokView.avatar.getVisibility());
                holder.tikTokView.avatar.setVisibility(View.GONE);
                Log.d("bindViewHolder==","==address start=-->>>after"+holder.tikTokView.avatar.getVisibility());
            } else if (event.code() == PlaybackEvent.Action.STOP_PLAYBACK) {
                Log.d("bindViewHolder==","==address stop="+holder);
                holder.tikTokView.avatar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tied to one holder. A "clear_screen_drag_seek_bar" message must carry a Boolean, which is
     * cast and unboxed, so a null or non-Boolean payload throws.
     */
    public static void onDragSeekBarEvent(ViewHolder viewHolder, EventMessage event) {
        if ("clear_screen_drag_seek_bar".equals(event.getTag())) {
            viewHolder.tikTokView.setUiVisible((Boolean) event.getData());
        }
    }

    /**
     * 点赞按钮点击
     */
    @SensorsDataInstrumented
    private void onLikeButtonClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseListDTO, int position, View view) {
        // Unlike the other buttons, likes skip ClickGuard, so every tap reaches the listener.
        listener.onLikeClick(episodeBaseResponseListDTO, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 收藏按钮点击
     */
    @SensorsDataInstrumented
    private void onEnjoyButtonClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseListDTO, int position, View view) {
        // When ClickGuard.isFastClick reports a fast click, the listener is skipped, but the click
        // is still tracked.
        if (!ClickGuard.isFastClick()) {
            listener.onEnjoyClick(episodeBaseResponseListDTO, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 评论按钮点击
     */
    @SensorsDataInstrumented
    private void onCommentButtonClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseListDTO, View view) {
        if (!ClickGuard.isFastClick()) {
            listener.onCommentClick(episodeBaseResponseListDTO);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击标题方法
     */
    @SensorsDataInstrumented
    private void onTitleClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseListDTO, View view) {
        if (!ClickGuard.isFastClick()) {
            listener.onItemClick(episodeBaseResponseListDTO);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Flips the shared flag and applies it to the tapped row at once. needsVideoAttach is set
     * before notifyDataSetChanged, so the first row rebound afterwards receives the VideoView.
     */
    @SensorsDataInstrumented
    private void onExpandToggle(ViewHolder viewHolder, View view) {
        expandAll = !expandAll;
        viewHolder.tikTokView.setUiVisible(expandAll);
        needsVideoAttach = true;
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onCoverClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, View v) {
        if (!ClickGuard.isFastClick()) {
            listener.onItemClick(episode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 简介展开或收起时调整高度
     */
    public static void applyExpandStatus(ViewHolder viewHolder, HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, Context context, ExpandState expandState) {
        // Called from the intro text's expand or contract callback. It stores the state on the
        // episode so later binds restore the same height, using the same 84dp and 36dp heights as
        // bind.
        ViewGroup.LayoutParams layoutParams = viewHolder.tikTokView.scrollContainer.getLayoutParams();

        if (ExpandState.STATUS_EXPAND == expandState) {
            episode.expand = true;
            layoutParams.height = DensityUtils.dp2px(context, 84.0F);
            viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);//滑动到顶部
        } else {
            episode.expand = false;
            layoutParams.height = DensityUtils.dp2px(context, 36.0F);
            viewHolder.tikTokView.scrollContainer.scrollTo(0, 0);//滑动到顶部
        }
        viewHolder.tikTokView.scrollContainer.setLayoutParams(layoutParams);
    }


    /**
     * view.setTag(this) lets code that holds only the item view get the holder back. eventListener
     * stays null until the first bind registers this holder's listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tikTokView;
        public FrameLayout videoContainer;
        public Dispatcher.EventListener eventListener;

        public ViewHolder(View view) {
            super(view);
            tikTokView = view.findViewById(R.id.tiktokView);
            videoContainer = view.findViewById(R.id.videoContainer);
            view.setTag(this);
        }
    }

    /**
     * Receives the row actions. The int passed to the like and enjoy callbacks is the position
     * from the row's last bind.
     */
    public interface Listener {
        void onLikeClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, int adapterPosition);

        void onEnjoyClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, int adapterPosition);

        void onCommentClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);

        void onItemClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);
    }

    /**
     * Handlers read the field at click time, so a later call replaces the listener for every row
     * at once.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
