/*
 * Plays one series as a vertical ViewPager2 of episodes, with a single shared VideoView that is
 * moved into whichever page is selected. initData builds the player, then the pager, then requests
 * the episode list, and showChosenVideo fills the shared episodes list and scrolls to the
 * requested episode. Each page change moves the view and asks the presenter about that episode,
 * and showSingleEpisode either plays it or shows an unlock dialog, which may lead to a reward ad
 * and an unlock request. Like and collect clicks go to the presenter, and its callbacks flip the
 * local state through toggleLike and toggleCollect. The playSingleEpisodeRequest.fromChoose flag
 * separates episodes picked in the episode dialog from episodes reached by swiping.
 */
package com.rensatia.skits.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.dialog.DialogHelper;
import app.member.SkitsPresenter;
import app.mvp.view.PlayerView;

import bus.EventBus;
import bus.EventMessage;

import util.StatusBarUtils;
import common.ThirdPartyInit;
import config.AdIdConstants;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;
import com.rensatia.skits.R;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.rensatia.skits.databinding.ActivityTiktok3Binding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.rensatia.skits.model.response.UnlockEpisodeResponse;
import com.rensatia.skits.ui.adapter.EpisodeListAdapter;
import com.rensatia.skits.ui.dialogfragment.EpisodeListDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import layer.ControlLayer;
import layer.LikeLayer;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;
import player.PlayerUtils;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧集列表页（第二版）
 *
 * <p>主要的播放页面包含两个功能：
 *
 * <ul>
 *   <li>正常播放剧集视频；
 *   <li>播放剧集视频到达下一个锁集时，会弹出弹窗，提供各种不同的解锁形式；
 * </ul>
 */
public class EpisodeListActivity2 extends BaseActivity<SkitsPresenter, ActivityTiktok3Binding>
        implements PlayerView {

    /**
     * Built in initPager over the same episodes list, so the code changes that list in place and
     * then calls notifyDataSetChanged.
     */
    public EpisodeListAdapter adapter;
    /**
     * The only video view; playEpisodeAt detaches it from the old page and adds it to the new
     * page's container.
     */
    public VideoView videoView;
    public PlaybackController playbackController;
    /**
     * Zero-based index into episodes of the page that holds the video; only playEpisodeAt sets it,
     * and only once a view holder was found.
     */
    public int currentPosition;
    /**
     * ViewPager2's inner RecyclerView, taken in initPager, used to look up the view holder of a
     * page.
     */
    public RecyclerView pagerRecycler;
    /**
     * The unlock or fallback dialog created most recently; the pay-success handler dismisses it,
     * and onResume skips autoplay once it is non-null.
     */
    public CustomDialog rewardDialog;
    public ControlLayer controlLayer;
    /**
     * Set when an ad loads or is cached; shown from onRewardVideoCached, and its mediation manager
     * is destroyed in onDestroy.
     */
    public TTRewardVideoAd rewardVideoAd;
    public String movieId = "";
    /**
     * Episode to scroll to after each list load; starts as the intent extra and is rewritten by a
     * refresh and by the pay-success handler.
     */
    public String episodeId = "";
    /**
     * One-shot flag from the intent; showEpisodeDialogOnce clears it so later reloads do not
     * reopen the dialog.
     */
    public boolean showDialogOnLoad;
    /**
     * EventBus subscription made in loadEpisodes and disposed in onDestroy.
     */
    public Disposable disposable;
    /**
     * Set by the pay-success handler and cleared only when collectCurrentEpisode actually sends a
     * collect request, so it stays true if the current episode was already collected.
     */
    public boolean collectAfterLoad;
    /**
     * One-based number of the next locked episode from the latest single-episode response, or -1
     * before any response; for example 6 maps to episodes.get(5).
     */
    public int nextUnlockNum = -1;
    /**
     * Shared with the adapter; showChosenVideo clears it and refills it from each list response.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes = new ArrayList<>();
    /**
     * Reused for every like and collect request and for the like/collect EventBus posts; its
     * single ids and its id lists are overwritten before each use.
     */
    public final CollectSkitsRequest collectRequest = new CollectSkitsRequest();
    /**
     * Reused for cancel-like and cancel-collect requests and the matching EventBus posts.
     */
    public final CollectSkitsRequest uncollectRequest = new CollectSkitsRequest();
    public final EpisodeListRequest episodeListRequest = new EpisodeListRequest();
    /**
     * Used for play-info requests and, with adId set, for unlock requests; episodeId always holds
     * the episode requested most recently.
     */
    public final PlaySingleEpisodeRequest playSingleEpisodeRequest = new PlaySingleEpisodeRequest();

    /**
     * 绑定播放信息
     *
     * @param response 播放信息
     */
    private void bindAndPlayEpisode(PlaySingleEpisodeResponse response) {
        // Binds the resource from the server response, not from the list item, once a chosen
        // episode is known to be unlocked.
        videoView.bindDataSource(createMediaSource(response.episodeBaseResponse.resource));
        videoView.startPlayback();
    }

    /**
     * 播放视频
     *
     * @param position 要播放视频的位置
     */
    public final void playEpisodeAt(int position) {
        // Returns null when the page has not been laid out yet; the method then does nothing and
        // currentPosition keeps its old value.
        EpisodeListAdapter.ViewHolder holder =
                (EpisodeListAdapter.ViewHolder) pagerRecycler.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        // The view is stopped and removed from its old parent first, because Android throws if a
        // view that already has a parent is added to another container.
        videoView.stopPlayback();
        PlayerUtils.removeFromParent(videoView);
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO item = episodes.get(position);
        String videoUrl = item.resource;
        Log.d("startPlay", "startPlay: position: " + position + "  url: " + videoUrl);
        // The list item's URL is bound right away; playOrUnlock binds the server's resource again
        // if the episode turns out to be unlocked.
        videoView.bindDataSource(createMediaSource(videoUrl));
        videoView.setTag(item.episodeId);
        // Index 0 puts the video below the page's other children, which are drawn after it.
        holder.videoContainer.addView(videoView, 0);
        // For an episode picked in the dialog, the play-info response was already requested in
        // playChosenEpisode, so the flag is only consumed here and no second request is sent.
        if (!playSingleEpisodeRequest.fromChoose) {
            playSingleEpisodeRequest.movieId = movieId;
            playSingleEpisodeRequest.episodeId = item.episodeId;
            presenter.playSingleEpisode(true, playSingleEpisodeRequest);
        } else {
            playSingleEpisodeRequest.fromChoose = false;
        }
        // Updated last, so currentPosition only changes after the video has really moved to the
        // new page.
        currentPosition = position;
    }

    /**
     * 播放结束事件
     *
     * @param event 播放事件
     */
    private void onPlaybackEvent(Event event) {
        // 2008：播放完成
        if (event.code() == PlayerEvent.State.COMPLETED) {
            // With 10 episodes and currentPosition 8, 9 > 8, so the pager moves to page 9; on page
            // 9 the test fails and the controller starts playback of the same episode again.
            if (episodes.size() - 1 > currentPosition) {
                binding.viewPager.setCurrentItem(currentPosition + 1);
            } else {
                playbackController.startPlayback();
            }
        }
    }

    /**
     * 获取数据
     */
    public final void loadEpisodes() {
        // One page of 1000 is requested so the whole series arrives as one list; pagination is
        // never used.
        episodeListRequest.pageSize = 1000;
        episodeListRequest.movieId = movieId;
        episodeListRequest.blockStatus = 1;
        presenter.loadEpisodeList(true, episodeListRequest);

        // Pull-to-refresh reloads the list without the loading indicator.
        binding.refreshLayout.setOnRefreshListener(this::onEpisodeListRefresh);
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // Only shows a notice when the footer is pulled on the last episode; no loading
                // happens there.
                if (currentPosition == episodes.size() - 1) {
                    ToastUtils.show("已经是最后一集");
                }
            }
        });
        // Listens for deletion, pay-success and pause events (see onBusEvent).
        disposable = EventBus.getInstance().subscribe(this::onBusEvent);
    }

    /**
     * 页面下拉刷新剧集列表
     *
     * @param refreshLayout 上层刷新layout
     */
    private void onEpisodeListRefresh(RefreshLayout refreshLayout) {
        //先更新视频数据
        presenter.loadEpisodeList(false, episodeListRequest);
        // showChosenVideo scrolls to episodeId, so pinning it to the first episode makes the
        // refreshed list reopen at the first episode.
        if (episodes.isEmpty()) {
            return;
        }
        //重新定位一下播放的剧集
        episodeId = episodes.get(0).episodeId;
    }

    /**
     * 剧集列表加载完成
     *
     * @param response 数据
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showChosenVideo(HomeChosenVideoResponse response) {
        // Ends the pull-to-refresh indicator whether the list came from the first load or from a
        // refresh.
        binding.refreshLayout.finishRefresh(true);
        episodes.clear();
        // A response without a list leaves the player empty.
        if (response.episodeBaseResponseList != null) {
            episodes.addAll(response.episodeBaseResponseList);
        }
        // A reload may bring more or fewer episodes than before, so every page is rebound.
        adapter.notifyDataSetChanged();
        // Posted so the scroll runs after the pager has laid out the new items; playEpisodeAt
        // needs a laid-out view holder.
        binding.viewPager.post(this::scrollToSelectedEpisode);
        if (showDialogOnLoad && !episodes.isEmpty()) {
            // Only with a non-empty list, because showEpisodeDialog reads
            // episodes.get(currentPosition).
            binding.viewPager.postDelayed(this::showEpisodeDialogOnce, 300);
        }
        //全部解锁后重新加载的列表，需要再收藏一次当前集
        if (collectAfterLoad) {
            collectCurrentEpisodeDelayed();
        }
    }

    /**
     * 滚动到选择的剧集
     */
    private void scrollToSelectedEpisode() {
        // Runs as a posted task after each list load, using whatever episodeId holds at that
        // moment.
        scrollToEpisode(episodeId);
    }

    /**
     * 显示弹窗
     */
    private void showEpisodeDialogOnce() {
        showEpisodeDialog();
        // Cleared only after the dialog was requested, so this runs once per activity.
        showDialogOnLoad = false;
    }

    /**
     * 收藏当前集（仅在未收藏时）
     */
    private void collectCurrentEpisode() {
        // The server result comes back through setFavorite, which calls toggleCollect and flips
        // the state of every episode.
        if (episodes.get(currentPosition).enjoyStatus != 0) {
            return;
        }
        //收藏：如果是0，就是未收藏，1的话就是已收藏
        collectRequest.episodeId = episodes.get(currentPosition).episodeId;
        collectRequest.movieId = episodes.get(currentPosition).movieId;
        collectRequest.userId = UserModel.getInstance().getUserid();
        presenter.collect(false, collectRequest);
        // Cleared only here, after a request was actually sent.
        collectAfterLoad = false;
    }

    /**
     * 切换当前集的点赞状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleLike() {
        // Called from the presenter's like and cancel-like callbacks; it flips the local state
        // rather than reading the result, and it always acts on currentPosition.
        if (episodes.get(currentPosition).likeStatus == 1) {
            //点赞：如果是0,就是未喜欢，1的话就是喜欢
            episodes.get(currentPosition).likeStatus = 0;
            uncollectRequest.movieIds.clear();
            uncollectRequest.movieIds.add(movieId);
            uncollectRequest.episodeIds.clear();
            uncollectRequest.episodeIds.add(episodes.get(currentPosition).episodeId);
            // The EventBus message tells other screens about the change; the request object itself
            // is shared and reused.
            EventBus.getInstance().post(new EventMessage("update_praise_status_to_un", uncollectRequest));
            episodes.get(currentPosition).likeCount -= 1;
        } else {
            //点赞：如果是0,就是未喜欢，1的话就是喜欢
            episodes.get(currentPosition).likeStatus = 1;
            collectRequest.movieIds.clear();
            collectRequest.movieIds.add(movieId);
            collectRequest.episodeIds.clear();
            collectRequest.episodeIds.add(episodes.get(currentPosition).episodeId);
            EventBus.getInstance().post(new EventMessage("update_praise_status_to_sel", collectRequest));
            episodes.get(currentPosition).likeCount += 1;
        }
        // The adapter flag is set before each full rebind in this class.
        adapter.needsVideoAttach = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 切换整部剧的收藏状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleCollect() {
        // Collecting applies to the whole movie, so all episodes flip together; for example 20
        // episodes with enjoyCount 5 all become 6 after a collect.
        if (episodes.get(currentPosition).enjoyStatus == 1) {
            uncollectRequest.movieIds.clear();
            uncollectRequest.movieIds.add(movieId);
            EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", uncollectRequest));
            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).enjoyStatus = 0;
                episodes.get(i).enjoyCount -= 1;
            }
        } else {
            ToastUtils.show("收藏成功～可在底部菜单「收藏」中查看");
            collectRequest.movieIds.clear();
            collectRequest.movieIds.add(movieId);
            EventBus.getInstance().post(new EventMessage("update_like_status_to_like", collectRequest));
            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).enjoyStatus = 1;
                episodes.get(i).enjoyCount += 1;
            }
        }
        adapter.needsVideoAttach = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 单集播放信息返回
     */
    @Override
    public void showSingleEpisode(PlaySingleEpisodeResponse response) {
        // Stored before branching so the pay-success handler can find the next locked episode
        // later.
        nextUnlockNum = response.nextUnlockEpisodeNum;
        // When this returns true the chosen-episode path has already handled the response.
        if (handleChosenEpisode(response)) {
            return;
        }
        playOrUnlock(response);
    }

    /**
     * 显示解锁结果
     *
     * @param episodeResponse 需要解锁的集数信息
     */
    @Override
    public void showUnlockEpisode(UnlockEpisodeResponse episodeResponse) {
        // Delayed so collectCurrentEpisode reads currentPosition after any pending page change has
        // been applied.
        collectCurrentEpisodeDelayed();
        DialogHelper.showTitleDialog(new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirm() {
                // Runs only when the user confirms, moving to the episode the server reports as
                // current after the unlock.
                scrollToEpisode(episodeResponse.currentEpisodeId);
                super.onConfirm();
            }
        }, "恭喜您已解锁" + episodeResponse.currentUnlockNote + "集");
    }

    @Override
    public void setLikeRemoved(boolean aBoolean) {
        // The un-praise result is applied locally by flipping the like state.
        toggleLike();
    }

    /**
     * 根据解锁状态播放或弹出解锁弹窗
     *
     * @param a 播放结果
     */
    public final void playOrUnlock(PlaySingleEpisodeResponse a) {
        // viewStatus 1 means the episode is unlocked and plays; any other value opens the unlock
        // dialog.
        if (a.episodeBaseResponse.viewStatus == 1) {
            //播放到第5集时自动收藏
            if (currentPosition == 4) {
                collectCurrentEpisodeDelayed();
            }
            // Binds the server's resource, replacing the list URL that playEpisodeAt bound
            // earlier.
            videoView.bindDataSource(createMediaSource(a.episodeBaseResponse.resource));
            videoView.startPlayback();
        } else {
            showUnlockDialog(a);
        }
    }

    /**
     * 处理从选集弹窗选择的剧集：已解锁则收藏并播放，否则暂停并弹出解锁弹窗
     *
     * @param response 播放集信息
     */
    public final boolean handleChosenEpisode(PlaySingleEpisodeResponse response) {
        // fromChoose stays true on the unlocked branch; the playEpisodeAt call set off by
        // scrollToEpisode consumes it, so no second play-info request is sent.
        if (playSingleEpisodeRequest.fromChoose) {
            if (response.episodeBaseResponse.viewStatus == 1) {
                collectCurrentEpisodeDelayed();
                scrollToEpisode(playSingleEpisodeRequest.episodeId);
                // The 300 ms delay is longer than the 100 ms delay in onPageSelected, so the video
                // is already in the chosen page before it is bound and started.
                binding.viewPager.postDelayed(() -> bindAndPlayEpisode(response), 300);
            } else {
                showUnlockDialogAndPause(response);
            }
            return true;
        }
        return false;
    }

    /**
     * 显示解锁弹窗并暂停播放
     *
     * @param response 解锁弹窗显示信息
     */
    public final void showUnlockDialogAndPause(PlaySingleEpisodeResponse response) {
        //先暂停正在播放的视频
        videoView.pausePlayback();
        // operType 0 builds a countdown dialog whose confirm and dismiss both load a reward ad; 1
        // builds an alert dialog whose cancel opens the bottom dialog; 2 builds a title dialog
        // whose confirm opens the bottom dialog.
        int operType = response.episodeBaseResponse.operType;
        if (operType == 0) {
            rewardDialog = DialogHelper.createCountdownDialog(episodes.get(0).movieName + "·第" + response.nextUnlockEpisodeNum + "集", response.defaultUnlockNum, "看广告可免费解锁【" + response.defaultUnlockNum + "集】剧情", new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    // Each close path that does not start an ad resumes the paused video after 300
                    // ms instead of leaving the page.
                    videoView.postDelayed(() -> videoView.startPlayback(), 300);
                }

                @Override
                public void onConfirm() {
                    loadRewardAd();
                }

                @Override
                public void onDismiss() {
                    loadRewardAd();
                }
            });
        } else if (operType == 1) {
            rewardDialog = DialogHelper.createAlertDialog(episodes.get(0).movieName + "·第" + response.nextUnlockEpisodeNum + "集", response.defaultUnlockNum, "看广告可免费解锁【" + response.defaultUnlockNum + "集】剧情", new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    rewardDialog = DialogHelper.createBottomFragmentDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onCancel() {
                            videoView.postDelayed(() -> videoView.startPlayback(), 300);
                        }
                    });
                    rewardDialog.show();
                }

                @Override
                public void onConfirm() {
                    loadRewardAd();
                }

                @Override
                public void onDismiss() {
                    videoView.postDelayed(() -> videoView.startPlayback(), 300);
                }
            });
        } else if (operType == 2) {
            rewardDialog = DialogHelper.createTitleDialog(episodes.get(0).movieName + "·第" + response.nextUnlockEpisodeNum + "集", new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    videoView.postDelayed(() -> videoView.startPlayback(), 300);
                }

                @Override
                public void onConfirm() {
                    rewardDialog = DialogHelper.createBottomFragmentDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onCancel() {
                            videoView.postDelayed(() -> videoView.startPlayback(), 300);
                        }
                    });
                    rewardDialog.show();
                }
            });
        }
        // Reached for every operType; the title is the series name from episodes.get(0) plus the
        // locked episode number.
        rewardDialog.show();
        //复位fromChoose
        playSingleEpisodeRequest.fromChoose = false;
    }

    /**
     * 显示解锁弹窗
     *
     * @param a 解锁弹窗显示信息
     */
    public final void showUnlockDialog(PlaySingleEpisodeResponse a) {
        // Same three dialog types as showUnlockDialogAndPause, but closing without unlocking sends
        // the pager back to the last unlocked episode instead of resuming.
        int operType = a.episodeBaseResponse.operType;
        if (operType == 0) {
            rewardDialog = DialogHelper.createCountdownDialog(episodes.get(0).movieName + "·第" + a.nextUnlockEpisodeNum + "集", a.defaultUnlockNum, "看广告可免费解锁【" + a.defaultUnlockNum + "集】剧情", new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    // Next locked episode 6 is at index 5, so index 4 (episode 5) is the last
                    // playable page; the guard skips the move when episode 1 itself is locked,
                    // which would give -1.
                    if (a.nextUnlockEpisodeNum >= 2) {
                        // false jumps without animation, which then fires onPageSelected and plays
                        // that page.
                        binding.viewPager.setCurrentItem(a.nextUnlockEpisodeNum - 2, false);
                    }
                }

                @Override
                public void onConfirm() {
                    loadRewardAd();
                }

                @Override
                public void onDismiss() {
                    loadRewardAd();
                }
            });
        } else if (operType == 1) {
            rewardDialog = DialogHelper.createAlertDialog(episodes.get(0).movieName + "·第" + a.nextUnlockEpisodeNum + "集", a.defaultUnlockNum, "看广告可免费解锁【" + a.defaultUnlockNum + "集】剧情", new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    rewardDialog = DialogHelper.createBottomFragmentDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onCancel() {
                            if (a.nextUnlockEpisodeNum >= 2) {
                                binding.viewPager.setCurrentItem(a.nextUnlockEpisodeNum - 2, false);
                            }
                        }
                    });
                    rewardDialog.show();
                }

                @Override
                public void onConfirm() {
                    loadRewardAd();
                }

                @Override
                public void onDismiss() {
                    if (a.nextUnlockEpisodeNum >= 2) {
                        binding.viewPager.setCurrentItem(a.nextUnlockEpisodeNum - 2, false);
                    }
                }
            });
        } else if (operType == 2) {
            rewardDialog = DialogHelper.createTitleDialog(episodes.get(0).movieName + "·第" + a.nextUnlockEpisodeNum + "集", new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    if (a.nextUnlockEpisodeNum >= 2) {
                        binding.viewPager.setCurrentItem(a.nextUnlockEpisodeNum - 2, false);
                    }
                }

                @Override
                public void onConfirm() {
                    rewardDialog = DialogHelper.createBottomFragmentDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onCancel() {
                            if (a.nextUnlockEpisodeNum >= 2) {
                                binding.viewPager.setCurrentItem(a.nextUnlockEpisodeNum - 2, false);
                            }
                        }
                    });
                    rewardDialog.show();
                }
            });
        }
        rewardDialog.show();
    }

    /**
     * 加载激励视频广告，看完关闭后解锁剧集
     */
    public final void loadRewardAd() {
        // The loading indicator stays up until the ad is cached or loading fails.
        showLoading("");
        ThirdPartyInit.getAdNative(this).loadRewardVideoAd(ThirdPartyInit.buildRewardAdSlot(this), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dismissLoading();
                ToastUtils.show("暂无广告");
                // When no ad is available, the bottom dialog opens with a listener that does
                // nothing.
                rewardDialog = DialogHelper.createBottomFragmentDialog(new DialogHelper.DialogActionListener() {});
                rewardDialog.show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                dismissLoading();
                // Shows the ad kept by onRewardVideoAdLoad or by the other cached callback.
                rewardVideoAd.showRewardVideoAd(EpisodeListActivity2.this);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                // A new listener is made for each cached ad, so rewardGranted starts false for
                // each ad.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    private boolean rewardGranted;

                    @Override
                    public void onAdClose() {
                        // The unlock is requested only on close, and only if either reward
                        // callback reported success; closing early requests nothing.
                        if (rewardGranted) {
                            playSingleEpisodeRequest.adId = AdIdConstants.rewardId;
                            // The request carries the most recently requested episodeId; its
                            // result comes back through showUnlockEpisode.
                            presenter.unlockEpisode(true, playSingleEpisodeRequest);
                        }
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        if (isRewardValid) {
                            rewardGranted = true;
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        if (rewardVerify) {
                            rewardGranted = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }
                });
            }
        });
    }

    /**
     * 用于响应快速购买等成功事件
     *
     * @param event 事件类型
     */
    private void onBusEvent(EventMessage event) {
        // Deletion shows the message carried by the event and closes the page.
        if ("episode_deleted".equals(event.getTag())) {
            ToastUtils.showMessage(event.getData());
            finish();
        } else if ("pay_success_refresh_state".equals(event.getTag())) {
            //如果是快速解锁成功
            PayNotifyRequest payNotify = (PayNotifyRequest) event.getData();
            // Status "1" dismisses any open unlock dialog and offers to reload the list with all
            // episodes unlocked.
            if (payNotify.status.equals("1")) {
                if (rewardDialog != null) rewardDialog.dismiss();
                DialogHelper.showTitleDialog(new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        //定位到下一个待解锁的集数，并重新加载剧集列表
                        if (rewardDialog != null) rewardDialog.dismiss();
                        // The one-based nextUnlockNum becomes a list index, so 6 targets
                        // episodes.get(5); with -1 the target episode stays unchanged.
                        if (nextUnlockNum > 0) episodeId = episodes.get(nextUnlockNum - 1).episodeId;
                        presenter.loadEpisodeList(true, episodeListRequest);
                        // showChosenVideo reads this flag after the reload and collects the
                        // current episode.
                        collectAfterLoad = true;
                    }
                }, "恭喜您已解锁全部剧集");
            } else if (payNotify.status.equals("2")) {
                // Status "2" only writes an empty log entry.
                Log.d("", "");
            }
        } else if ("pause_play_when_show_token_dialog".equals(event.getTag())) {
            //快速解锁弹窗在弹出之前，先暂停当前播放视频
            videoView.pausePlayback();
        }
    }

    /**
     * 弹窗点击监听
     *
     * @param episode 选择集数
     */
    private void playChosenEpisode(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
        // movieId is not set here; it keeps the value from the last playEpisodeAt.
        playSingleEpisodeRequest.episodeId = episode.episodeId;
        // Marks the coming response for handleChosenEpisode, and also tells playEpisodeAt to skip
        // its own request.
        playSingleEpisodeRequest.fromChoose = true;
        presenter.playSingleEpisode(true, playSingleEpisodeRequest);
    }

    /**
     * 显示剧集列表
     */
    public final void showEpisodeDialog() {
        // Needs a non-empty list; the picked episode comes back through playChosenEpisode.
        new EpisodeListDialogFragment(movieId, episodes.get(currentPosition).episodeId,
                episodes.get(currentPosition).sequence, this::playChosenEpisode)
                .showSafely(getSupportFragmentManager());
    }

    @Override
    public ActivityTiktok3Binding createBinding() {
        return ActivityTiktok3Binding.inflate(getLayoutInflater());
    }

    @Override
    public SkitsPresenter createPresenter() {
        return new SkitsPresenter();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        // The order matters: the adapter needs the player and controller, and showChosenVideo
        // needs the adapter, so the list is requested last.
        movieId = getIntent().getStringExtra("movieId");
        episodeId = getIntent().getStringExtra("episodeId");
        //是否加载完成之后直接展示弹窗
        showDialogOnLoad = getIntent().getBooleanExtra("showDialogFragment", false);
        initPlayer();
        initPager();
        loadEpisodes();
    }

    /**
     * 加载播放器Layer
     */
    public final void initVideoLayers() {
        // Layers are added first and then attached to the video view.
        VideoLayerHost host = new VideoLayerHost(this);
        host.addLayer(new PauseLayer());
        LikeLayer likeLayer = new LikeLayer();
        host.addLayer(likeLayer);
        //点赞监听
        likeLayer.setListener(new LikeLayer.LikeListener() {
            @Override
            public void onLike() {
                // This path only adds a like, never removes one; the result comes back through
                // setLiked, which calls toggleLike.
                if (episodes.get(currentPosition).likeStatus == 0) {
                    collectRequest.episodeId = episodes.get(currentPosition).episodeId;
                    collectRequest.movieId = episodes.get(currentPosition).movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.like(false, collectRequest);
                }
            }
        });
        controlLayer = new ControlLayer();
        host.addLayer(controlLayer);
        host.addLayer(new LoadingLayer());
        host.attachToVideoView(videoView);
    }

    /**
     * 延迟收藏当前集
     */
    public final void collectCurrentEpisodeDelayed() {
        // The 300 ms delay is longer than the 100 ms page-change delay, so currentPosition already
        // points at the newly selected page when the collect runs.
        binding.viewPager.postDelayed(this::collectCurrentEpisode, 300);
    }

    /**
     * 加载播放器
     */
    public final void initPlayer() {
        videoView = new VideoView(this);
        initVideoLayers();
        // The player is configured on the new view before the controller is bound to it.
        videoView.setDisplayMode(4);
        videoView.selectDisplayView(0);
        playbackController = new PlaybackController();
        playbackController.bind(videoView);
        // The listener reacts only to playback completion (see onPlaybackEvent).
        playbackController.addPlaybackListener(this::onPlaybackEvent);
    }

    public final MediaSource createMediaSource(String url) {
        // Wraps a bare URL in a media source, passing null for the other two arguments.
        return MediaSource.createUrlSource(null, url, null);
    }

    /**
     * 关闭当前Activity
     */
    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        // Analytics are recorded after finish is called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化布局
     */
    public final void initPager() {
        binding.back.setOnClickListener(this::onBackClicked);
        // The adapter receives the shared player and controller.
        adapter = new EpisodeListAdapter(episodes, videoView, playbackController);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselecting the page that already holds the video; at startup
                // currentPosition is 0, so page 0 is played by scrollToEpisode instead.
                if (position == currentPosition) {
                    return;
                }
                controlLayer.reset();
                // Delayed 100 ms so the new page's view holder exists when playEpisodeAt looks it
                // up.
                binding.viewPager.postDelayed(() -> playEpisodeAt(position), 100);
            }
        });
        // ViewPager2's first child is its RecyclerView.
        pagerRecycler = (RecyclerView) binding.viewPager.getChildAt(0);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) pagerRecycler.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // The item animator is removed entirely, so notifyDataSetChanged rebinds pages without
        // fade animations.
        pagerRecycler.setItemAnimator(null);
        adapter.setListener(new EpisodeListAdapter.Listener() {

            @Override
            public void onLikeClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, int position) {
                // Only the request is sent here; the local flip happens in toggleLike when
                // setLiked or setLikeRemoved is called, and it acts on currentPosition, not on the
                // clicked position.
                if (item.likeStatus == 1) {
                    uncollectRequest.movieIds.clear();
                    uncollectRequest.episodeIds.clear();
                    uncollectRequest.movieIds.add(item.movieId);
                    uncollectRequest.episodeIds.add(item.episodeId);
                    presenter.cancelLike(false, uncollectRequest);
                } else {
                    collectRequest.episodeId = item.episodeId;
                    collectRequest.movieId = item.movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.like(false, collectRequest);
                }
            }

            @Override
            public void onEnjoyClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item, int position) {
                // Removing a collect asks for confirmation first, while adding a collect sends the
                // request at once; both results come back through toggleCollect.
                if (item.enjoyStatus == 1) {
                    //展示弹窗，提示是否取消收藏
                    DialogHelper.showSimpleDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            uncollectRequest.movieIds.clear();
                            uncollectRequest.movieIds.add(item.movieId);
                            presenter.cancelCollect(false, uncollectRequest);
                        }
                    });
                } else {
                    //收藏当前集，并告知后端
                    collectRequest.episodeId = item.episodeId;
                    collectRequest.movieId = item.movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.collect(false, collectRequest);
                }
            }

            @Override
            public void onCommentClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item) {
                // A comment click jumps to the next page without animation.
                binding.viewPager.post(this::scrollToNextPage);
            }


            @Override
            public void onItemClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO item) {
                showEpisodeDialog();
            }

            private void scrollToNextPage() {
                binding.viewPager.setCurrentItem(currentPosition + 1, false);
            }
        });
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setTransparent(this);
        // The status bar is made transparent before it is given a black color.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
    }

    /**
     * 滚动页面到对应集数位置
     *
     * @param targetEpisodeId 目标集数id
     */
    public final void scrollToEpisode(String targetEpisodeId) {
        // On an empty list the loop body never runs, so nothing plays.
        for (int index = 0; index < episodes.size(); index++) {
            // An empty target plays the first page at once and ignores the rest of the list.
            if (TextUtils.isEmpty(targetEpisodeId)) {
                playEpisodeAt(0);
                break;
            }
            if (targetEpisodeId.equals(episodes.get(index).episodeId)) {
                // setCurrentItem on the page already current would not lead to playback, so that
                // case calls playEpisodeAt directly; a target that is not in the list changes
                // nothing.
                if (currentPosition == index) {
                    playEpisodeAt(index);
                } else {
                    binding.viewPager.setCurrentItem(index, false);
                }
                break;
            }
        }
    }

    @Override
    public void showEmptyPlayer() {
        // Ends the refresh indicator when the list comes back empty.
        binding.refreshLayout.finishRefresh(true);
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void setFavorite(boolean aBoolean) {
        // Both collect results flip the local state the same way, whatever the boolean says.
        toggleCollect();
    }

    @Override
    public void setFavoriteRemoved(boolean aBoolean) {
        toggleCollect();
    }

    @Override
    public void setLiked(boolean aBoolean) {
        // Flips the local like state after a like succeeds.
        toggleLike();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBalanceAndState(BalanceResponse balanceResponse, boolean isVip) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup order: stop the video, drop the EventBus subscription, then destroy the ad's
        // mediation manager if it has one.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (rewardVideoAd != null) {
            if (rewardVideoAd.getMediationManager() != null) {
                rewardVideoAd.getMediationManager().destroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
        // Other screens are told about the current episode only when a list exists, since
        // currentPosition indexes into it.
        if (!episodes.isEmpty()) {
            EventBus.getInstance().post(new EventMessage("theater_refresh_from_episode_list", episodes.get(currentPosition)));
            EventBus.getInstance().post(new EventMessage("like_or_history_refresh_from_episode_list", episodes.get(currentPosition)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            //创建过解锁弹窗后，不再自动播放
            if (rewardDialog == null) {
                // Resumes the shared view as long as no unlock dialog was ever created.
                videoView.startPlayback();
            }
        }
    }
}
