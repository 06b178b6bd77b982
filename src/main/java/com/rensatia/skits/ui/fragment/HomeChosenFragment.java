/*
 * Runs a vertically paged short-video feed: a presenter loads episodes into a shared list, a
 * ViewPager2 pages through them, and one VideoView is moved into the selected page's holder and
 * played there. Entries whose type is not 1 are ad slots; reaching one loads and renders a
 * draw-feed ad that replaces the entry, or skips the slot in the user's scroll direction if no ad
 * can be shown. Like and collect taps go through the presenter, whose callbacks flip the current
 * page's state and post bus events, while events from other screens update matching entries here.
 * currentPosition, pendingPosition and positionHistory link page selection, playback and ad
 * handling, and initPlayer must run before initPager because the adapter receives the player
 * objects.
 */
package com.rensatia.skits.ui.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import bus.EventMessage;
import bus.EventBus;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseFragment;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.databinding.FragmentHomeChildRightBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.rensatia.skits.ui.activity.SearchActivity;
import com.rensatia.skits.ui.adapter.HomeChosenAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.view.HomeVideoView;
import app.dialog.DialogHelper;
import layer.ControlLayer;
import layer.LikeLayer;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import player.PlayerUtils;
import app.member.LikeCollectPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import io.reactivex.disposables.Disposable;
import common.ThirdPartyInit;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that plays as the presenter's view: the presenter's result callbacks below update the
 * feed, and the adapter's item actions and the player's events feed back into the presenter and
 * playAt.
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeChosenFragment
        extends BaseFragment<LikeCollectPresenter, FragmentHomeChildRightBinding>
        implements HomeVideoView {
    /**
     * The feed's backing list, handed to the adapter as is, so every change here must be followed
     * by a notify call on the adapter; it is also doubled in place when the user nears its end.
     */
    public final List<EpisodeBaseResponseListDTO> episodes = new ArrayList<>();
    public PlaybackController playbackController;
    public VideoView videoView;
    public HomeChosenAdapter adapter;
    /**
     * Set from the update-dialog bus event; while true, the STARTED handler pauses any playback
     * that begins.
     */
    public boolean dialogPaused;
    public int currentPosition;   // 当前显示的项索引
    public int pendingPosition;   // 提前保存的索引
    /**
     * Bus subscription made in initData and released in onDestroy.
     */
    public Disposable busSubscription2;
    /**
     * The pager's internal RecyclerView, used by playAt to find the holder of a given page.
     */
    public RecyclerView recyclerView;
    /**
     * Every index that playAt has settled on, in order; scheduleAutoScroll compares its last two
     * entries to tell the scroll direction.
     */
    public final List<Integer> positionHistory = new ArrayList<>();
    public ControlLayer interactionLayer;
    public TTDrawFeedAd drawFeedAd;
    /**
     * Ad slot id passed to the ad SDK when building the draw-feed ad request.
     */
    public String adSlotId = "YOUR_DRAW_AD_ID";
    /**
     * Both request objects are reused for every call rather than created per tap, so each handler
     * overwrites or clears their fields before sending; their from field is set in initData.
     */
    public final CollectSkitsRequest collectRequest = new CollectSkitsRequest();
    public final CollectSkitsRequest cancelCollectRequest = new CollectSkitsRequest();
    /**
     * Indices from which the list has already been doubled, keyed by the page being left; cleared
     * when a new feed is loaded.
     */
    public final Map<Integer, Boolean> appendedPositions = new HashMap<>();

    /**
     * The four scroll helpers only move the pager by one page relative to the index given;
     * scheduleAutoScroll picks which one runs.
     */
    private void scrollToPrevious(int currentPosition) {
        binding.pager.setCurrentItem(currentPosition - 1);
    }

    private void scrollToNext(int currentPosition) {
        binding.pager.setCurrentItem(currentPosition + 1);
    }

    private void scrollToNextItem(int nextIndex) {
        binding.pager.setCurrentItem(nextIndex + 1);
    }

    private void scrollToNextPage(int nextIndex) {
        binding.pager.setCurrentItem(nextIndex + 1);
    }

    public static Fragment newInstance() {
        return new HomeChosenFragment();
    }

    private void playFirstEpisode() {
        playAt(0);
    }

    @Override
    public LikeCollectPresenter createPresenter() {
        return new LikeCollectPresenter();
    }

    @Override
    public FragmentHomeChildRightBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, leaving the passed inflater and
        // container unused.
        return FragmentHomeChildRightBinding.inflate(getLayoutInflater());
    }

    /**
     * Creates the single VideoView shared by every page, stacks its layers, and binds a
     * PlaybackController whose events go to onPlaybackEvent; the layers need videoView to exist,
     * so it is created first.
     */
    public final void initPlayer() {
        videoView = new VideoView(getHostContext());
        initPlayerLayers();
        videoView.setDisplayMode(3);
        videoView.selectDisplayView(0);
        playbackController = new PlaybackController();
        playbackController.bind(videoView);
        playbackController.addPlaybackListener(this::onPlaybackEvent);
    }

    /**
     * Layers are attached to the host in the order added: pause, like, control, loading; the
     * control layer is kept in a field so page changes can reset it.
     */
    public final void initPlayerLayers() {
        VideoLayerHost layerHost = new VideoLayerHost(getContext());
        layerHost.addLayer(new PauseLayer());
        LikeLayer likeLayer = new LikeLayer();
        layerHost.addLayer(likeLayer);
        likeLayer.setListener(new LikeLayer.LikeListener() {
            @Override
            public void onLike() {
                // The like layer only adds a like and never removes one, using whichever page is
                // current rather than a tapped item.
                if (episodes.get(currentPosition).likeStatus == 0) {
                    collectRequest.episodeId = episodes.get(currentPosition).episodeId;
                    collectRequest.movieId = episodes.get(currentPosition).movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.like(false, collectRequest);
                }
            }
        });
        interactionLayer = new ControlLayer();
        layerHost.addLayer(interactionLayer);
        layerHost.addLayer(new LoadingLayer());
        layerHost.attachToVideoView(videoView);
    }

    /**
     * Wires the pager to the adapter, which gets the list, the shared VideoView and the
     * controller, so initPlayer must have run; also handles page changes and routes the adapter's
     * item actions to the presenter.
     */
    public final void initPager() {
        adapter = new HomeChosenAdapter(getContext(), episodes, videoView, playbackController);
        binding.pager.setAdapter(adapter);
        // Keeps one page on each side bound, so the neighbours' holders usually exist when playAt
        // looks them up.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Ignores a selection of the page already current, so a programmatic move to the
                // same index does not restart playback.
                if (position == currentPosition) {
                    return;
                }
                interactionLayer.reset();
                // Playback is delayed briefly so the new page's holder is laid out; playAt returns
                // without playing when recyclerView has no holder for that index.
                binding.pager.postDelayed(() -> playAt(position), 100);

                // Runs before the delayed playAt, so currentPosition is still the page being left.
                // Example: with 10 entries, leaving index 8 doubles the list to 20 and reports 10
                // items inserted at index 10; index 18 is then the new trigger.
                if (currentPosition == episodes.size() - 2) {
                    // 仅当当前项未追加过数据才追加
                    if (!appendedPositions.containsKey(currentPosition)) {
                        episodes.addAll(episodes);  // 追加数据后不改变当前项位置
                        adapter.notifyItemRangeInserted(episodes.size() / 2, episodes.size() / 2);
                        appendedPositions.put(currentPosition, true);  // 标记已追加
                    }
                }
            }
        });
        // ViewPager2's first child is its internal RecyclerView; change animations are disabled
        // and the animator removed so full refreshes do not animate pages.
        recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        adapter.setListener(new HomeChosenAdapter.ItemActionListener() {
            @Override
            public void onLike(EpisodeBaseResponseListDTO dto, int position) {
                // The choice reads the status of the tapped item, as do the ids sent.
                if (dto.likeStatus == 1) {
                    // Both id lists are cleared first because the shared cancel request may still
                    // hold ids from an earlier call.
                    cancelCollectRequest.movieIds.clear();
                    cancelCollectRequest.episodeIds.clear();
                    cancelCollectRequest.movieIds.add(dto.movieId);
                    cancelCollectRequest.episodeIds.add(dto.episodeId);
                    presenter.cancelLike(false, cancelCollectRequest);
                } else {
                    collectRequest.episodeId = dto.episodeId;
                    collectRequest.movieId = dto.movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.like(false, collectRequest);
                }
            }

            @Override
            public void onEnjoy(EpisodeBaseResponseListDTO dto, int position) {
                // An already collected item asks for confirmation first; only the dialog's
                // confirm action sends the request.
                if (dto.enjoyStatus == 1) {
                    DialogHelper.showSimpleDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            // Only the movie id list is refilled here; the episode id list keeps
                            // whatever an earlier unlike left in it.
                            cancelCollectRequest.movieIds.clear();
                            cancelCollectRequest.movieIds.add(dto.movieId);
                            presenter.cancelCollect(false, cancelCollectRequest);
                        }
                    });
                } else {
                    collectRequest.episodeId = dto.episodeId;
                    collectRequest.movieId = dto.movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.collect(false, collectRequest);
                }
            }

            @Override
            public void onShare(EpisodeBaseResponseListDTO dto) {
                // Opens the episode list at the item's next episode; the comment action below
                // opens the same screen at the item's own episode with the flag set to true.
                EpisodeListActivity.open(getHostContext(), dto.movieId, dto.nextEpisodeId, false);
            }

            @Override
            public void onComment(EpisodeBaseResponseListDTO dto) {
                EpisodeListActivity.open(getHostContext(), dto.movieId, dto.episodeId, true);
            }
        });
        binding.search.setOnClickListener(v -> onSearchClick(v));
    }

    /**
     * Hiding or showing the fragment pauses or resumes the shared player; the null check covers
     * calls before initPlayer has run.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onVisibleAgain() {
        super.onVisibleAgain();
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    @Override
    public void initData() {
        // Tags both requests with this class's name so that bus events this fragment posts are
        // skipped when they come back to onBusEvent.
        collectRequest.from = HomeChosenFragment.class.getSimpleName();
        cancelCollectRequest.from = HomeChosenFragment.class.getSimpleName();
        busSubscription2 = EventBus.getInstance().subscribe(this::onBusEvent);
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        // Shows the last-item toast once per drag: when the last page is current and the footer is
        // pulled to 70% or more, the toast shows and hintShown blocks repeats until the footer
        // returns to 0. Example: pulling to 0.8 then 0.9 shows one toast; releasing to 0 allows
        // another.
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            public boolean hintShown = false; // 标记是否已显示过提示

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                Log.d("onFooterMoving", "onFooterMoving: " + percent + "==offset--" + offset + "==maxDragHeight--" + maxDragHeight);
                if (currentPosition == episodes.size() - 1 && percent >= 0.7) {
                    if (!hintShown) {
                        ToastUtils.show("已经是最后一个");
                        hintShown = true;
                    }
                }
                if (percent == 0) {
                    hintShown = false;
                }
            }
        });
        // First load of the feed; the pull-to-refresh listener and the login event call the same
        // presenter method with false, while retry and the refresh bus event pass true.
        presenter.loadHomeChosenVideos(false);
    }

    @Override
    public void initViews(View view) {
        initPlayer();
        initPager();
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        SearchActivity.start(getHostContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadHomeChosenVideos(false);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Called from the error view set up in showLoadFailed.
        presenter.loadHomeChosenVideos(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showChosenVideos(HomeChosenVideoResponse response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableLoadMore(true);
        episodes.clear();
        adapter.notifyDataSetChanged();
        loadEpisodes(response.episodeBaseResponseList);
    }

    /**
     * Only ends the refresh and load-more indicators and keeps load-more on; the feed on screen is
     * left unchanged.
     */
    @Override
    public void showNoNetwork() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showLoadFailed() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The error view only replaces an empty feed, so a failed refresh keeps the entries
        // already shown.
        if (episodes.isEmpty()) {
            binding.loadingLayout.showError();
            binding.loadingLayout.setRetryClickListener(this::onRetryClick);
        }
    }

    /**
     * All four presenter result callbacks flip the state of the page at currentPosition, not of
     * the item that was tapped, and run whatever the success value is.
     */
    @Override
    public void setFollowed(boolean success) {
        toggleLike();
    }

    @Override
    public void setUnfollowed(boolean success) {
        toggleLike();
    }

    @Override
    public void setFavorite(boolean success) {
        ToastUtils.show("收藏成功～可在底部菜单「收藏」中查看");
        toggleEnjoy();
    }

    @Override
    public void setUnfavorite(boolean success) {
        toggleEnjoy();
    }

    /**
     * Flips the current entry's collect state and count, then posts the matching bus event with
     * the request just sent; because that request carries this class's name, this fragment's own
     * onBusEvent ignores it. Example: status 1 with count 5 becomes status 0 with count 4.
     */
    public final void toggleEnjoy() {
        if (episodes.get(currentPosition).enjoyStatus == 1) {
            episodes.get(currentPosition).enjoyStatus = 0;
            episodes.get(currentPosition).enjoyCount -= 1;
            EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", cancelCollectRequest));
        } else {
            episodes.get(currentPosition).enjoyStatus = 1;
            episodes.get(currentPosition).enjoyCount += 1;
            EventBus.getInstance().post(new EventMessage("update_like_status_to_like", collectRequest));
        }
        adapter.needsReattach = true;
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void toggleLike() {
        if (episodes.get(currentPosition).likeStatus == 1) {
            episodes.get(currentPosition).likeStatus = 0;
            episodes.get(currentPosition).likeCount -= 1;
        } else {
            episodes.get(currentPosition).likeStatus = 1;
            episodes.get(currentPosition).likeCount += 1;
        }
        adapter.needsReattach = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the feed from a loaded page: null or empty input shows the empty view, whose button
     * switches MainActivity to tab 1, and leaves the list as it was; otherwise the list and the
     * doubling marks are reset.
     */
    public final void loadEpisodes(List<EpisodeBaseResponseListDTO> items) {
        if (items == null || items.isEmpty()) {
            binding.loadingLayout.showEmpty();
            binding.loadingLayout.emptyGotoClickListener = this::onHomeTabClick;
            return;
        }
        episodes.clear();
        appendedPositions.clear();
        binding.loadingLayout.showContent();
        episodes.addAll(items);
        adapter.needsReattach = true;
        adapter.notifyDataSetChanged();
        // A reload starts the feed over from page 0, whichever page was shown before.
        binding.pager.setCurrentItem(0, false);
        // Posted so playback starts after the pager has laid out page 0; onPageSelected skips an
        // index equal to currentPosition, so this call is what starts page 0 when it was already
        // current.
        binding.pager.post(this::playFirstEpisode);
    }

    @SensorsDataInstrumented
    private void onHomeTabClick(View v) {
        // Assumes the hosting activity is MainActivity; the cast fails with any other host.
        MainActivity activity = (MainActivity) getActivity();
        activity.selectTab(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Moves the shared player to the page at index and plays it, or treats the page as an ad slot
     * when its type is not 1. For a video page a missing holder returns early, leaving
     * currentPosition and positionHistory unchanged; every other path records index in both.
     */
    public final void playAt(int index) {
        if (episodes.get(index).type == 1) {
            HomeChosenAdapter.VideoViewHolder holder = (HomeChosenAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(index);
            if (holder == null) {
                return;
            }
            videoView.stopPlayback();
            PlayerUtils.removeFromParent(videoView);
            String resource = episodes.get(index).resource;
            Log.d("startPlay", "startPlay: position: " + index + "  url: " + resource);
            // Added at child index 0 so the video sits beneath the holder's other views; the view
            // was first stopped and detached from its previous page, since a view can have only
            // one parent.
            holder.container.addView(videoView, 0);
            videoView.bindDataSource(createMediaSource(resource));
            videoView.startPlayback();
        } else {
            videoView.stopPlayback();
            PlayerUtils.removeFromParent(videoView);
            // 加载广告
            if (episodes.get(index).mGMDrawAd == null) {
                // The slot index is stored because the ad callbacks run later and use
                // pendingPosition to know which entry to replace or skip.
                pendingPosition = index;
                loadDrawAd();
            }
        }
        currentPosition = index;
        positionHistory.add(index);
    }

    /**
     * Moves past an ad slot that shows no ad, in the direction the user was scrolling. With one
     * history entry it goes forward; otherwise the last two entries decide. Example: history
     * ending 3, 4 moves to 5; ending 5, 4 moves to 3; ending 1, 0 moves to 1 since there is no
     * page before 0.
     */
    public final void scheduleAutoScroll(int index) {
        List<EpisodeBaseResponseListDTO> list = episodes;
        final int historySize = positionHistory.size();
        if (historySize == 1) {
            if (index + 1 < list.size())
                binding.pager.post(() -> scrollToNextItem(index));
        } else {
            // 前一次位置小于当前位置时，自动切到下一页
            if (positionHistory.get(historySize - 1) > positionHistory.get(historySize - 2)) {
                if (index + 1 < list.size()) {
                    binding.pager.post(() -> scrollToNextPage(index));
                }
            }
            // 前一次位置大于当前位置时，自动切到上一页（如果存在）
            else {
                if (index > 0) {
                    binding.pager.post(() -> scrollToPrevious(index));
                } else {
                    binding.pager.post(() -> scrollToNext(index));
                }
            }
        }
    }

    /**
     * Builds a URL-only source with no id or cache key, so each call to playAt binds a fresh
     * source even for the same URL.
     */
    public final MediaSource createMediaSource(String videoUrl) {
        return MediaSource.createUrlSource(null, videoUrl, null);
    }

    private void onPlaybackEvent(Event event) {
        switch (event.code()) {
            // On completion the episode list opens at the current entry's next episode and playAt
            // rebinds and restarts the same page.
            case PlayerEvent.State.COMPLETED:
                // A feed emptied or shortened under the playing page has no such page left.
                if (currentPosition >= episodes.size()) break;
                EpisodeListActivity.open(getHostContext(), episodes.get(currentPosition).movieId, episodes.get(currentPosition).nextEpisodeId, false);
                playAt(currentPosition);
                break;
            case PlayerEvent.State.STARTED:
                // Stops playback that starts while the host is on a tab other than 0 or an update
                // dialog is up; the host context must be MainActivity.
                if (((MainActivity) getHostContext()).currentTab != 0 || dialogPaused) {
                    videoView.pausePlayback();
                }
                break;
            default:
        }
    }

    /**
     * Requests one draw-feed ad for the slot at pendingPosition with a loading indicator shown;
     * failure or an empty result skips the slot through scheduleAutoScroll, and success keeps the
     * first ad and hands it to renderDrawAd.
     */
    public final void loadDrawAd() {
        showLoading("");
        TTAdNative adNativeLoader = ThirdPartyInit.getAdNative(getContext());
        AdSlot adSlot = ThirdPartyInit.buildAdSlot(getContext(), adSlotId);
        adNativeLoader.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("draw信息流广告", code + message);
                dismissLoading();
                scheduleAutoScroll(pendingPosition);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    Log.d("draw信息流广告", "draw load success");
                    // Only the first ad of the list is kept; a later load replaces the field
                    // without destroying the earlier ad.
                    drawFeedAd = list.get(0);
                    dismissLoading();
                    renderDrawAd();
                } else {
                    dismissLoading();
                    if (list == null || list.isEmpty()) {
                        scheduleAutoScroll(pendingPosition);
                        return;
                    }
                    Log.d("draw信息流广告", "draw load success, but list is null");
                }
            }
        });
    }

    public final void renderDrawAd() {
        if (drawFeedAd == null) {
            Log.i("draw信息流广告", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //获取mediation manager， 判断是否是渲染类广告.
        MediationNativeManager mediationManager = drawFeedAd.getMediationManager();
        // Only express ads are rendered; any other ad is kept in drawFeedAd but never placed in
        // the feed, so its slot is skipped as when loading fails.
        if (mediationManager != null && mediationManager.isExpress()) {
            drawFeedAd.setExpressRenderListener(createAdRenderListener());
            drawFeedAd.render();
        } else {
            scheduleAutoScroll(pendingPosition);
        }
    }

    /**
     * The render callbacks decide the slot's fate: a render failure skips the slot, and a success
     * replaces the entry at pendingPosition with a type 2 item holding the ad.
     */
    public final MediationExpressRenderListener createAdRenderListener() {
        return new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                //广告被点击
                Log.d("draw信息流广告", "feed express click");
            }

            @Override
            public void onAdShow() {
                //广告展示
                Log.d("draw信息流广告", "feed express show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                //广告渲染失败回调
                scheduleAutoScroll(pendingPosition);
                Log.d("draw信息流广告", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                //广告渲染成功回调
                Log.d("draw信息流广告", "feed express render success");
                EpisodeBaseResponseListDTO adItem = new EpisodeBaseResponseListDTO();
                adItem.mGMDrawAd = drawFeedAd;
                adItem.type = 2;
                // The new item is placed into the list at the stored slot index, so the slot must
                // still hold the same position in the list when rendering ends.
                episodes.set(pendingPosition, adItem);
                adapter.needsReattach = true;
                adapter.notifyDataSetChanged();
                drawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ad) {
                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ad) {
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ad) {
                        // When the ad video finishes the pager moves to the page after the slot,
                        // if one exists; the check keeps setCurrentItem within the list.
                        if (pendingPosition + 1 < episodes.size())
                            binding.pager.post(this::advancePage);
                    }

                    private void advancePage() {
                        binding.pager.setCurrentItem(pendingPosition + 1);
                    }

                    @Override
                    public void onVideoError(int what, int extra) {
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ad) {

                    }

                    @Override
                    public void onVideoLoad(TTFeedAd ad) {

                    }


                });
            }
        };
    }

    /**
     * Applies changes made on other screens to matching entries. Every like, collect and praise
     * branch first drops events without data or sent from this class, then changes status and
     * count on each entry whose id matches; the unlike branch checks every movie id, the other
     * three only the first id in their list.
     */
    private void onBusEvent(EventMessage message) {
        if ("update_like_status_to_unlike".equals(message.getTag())) {
            if (message.getData() == null) return;
            CollectSkitsRequest request = (CollectSkitsRequest) message.getData();
            if (request.from.equals(HomeChosenFragment.class.getSimpleName())) return;
            if (request.movieIds.isEmpty()) return;
            for (int i = 0; i < request.movieIds.size(); i++) {
                for (int j = 0; j < episodes.size(); j++) {
                    if (request.movieIds.get(i).equals(episodes.get(j).movieId)) {
                        episodes.get(j).enjoyStatus = 0;
                        episodes.get(j).enjoyCount -= 1;
                    }
                }
            }
            adapter.needsReattach = true;
            adapter.notifyDataSetChanged();
        } else if ("update_like_status_to_like".equals(message.getTag())) {
            if (message.getData() == null) return;
            CollectSkitsRequest request = (CollectSkitsRequest) message.getData();
            if (request.from.equals(HomeChosenFragment.class.getSimpleName())) return;
            if (request.movieIds.isEmpty()) return;
            for (int j = 0; j < episodes.size(); j++) {
                if (request.movieIds.get(0).equals(episodes.get(j).movieId)) {
                    episodes.get(j).enjoyStatus = 1;
                    episodes.get(j).enjoyCount += 1;
                }
            }
            adapter.needsReattach = true;
            adapter.notifyDataSetChanged();
        } else if ("update_praise_status_to_sel".equals(message.getTag())) {
            if (message.getData() == null) return;
            CollectSkitsRequest request = (CollectSkitsRequest) message.getData();
            if (request.from.equals(HomeChosenFragment.class.getSimpleName())) return;
            if (request.episodeIds.isEmpty()) return;
            for (int j = 0; j < episodes.size(); j++) {
                if (request.episodeIds.get(0).equals(episodes.get(j).episodeId)) {
                    episodes.get(j).likeStatus = 1;
                    episodes.get(j).likeCount += 1;
                    // Praise changes refresh only the matching item, while collect changes above
                    // refresh the whole list.
                    adapter.needsReattach = true;
                    adapter.notifyItemChanged(j);
                }
            }
        } else if ("update_praise_status_to_un".equals(message.getTag())) {
            if (message.getData() == null) return;
            CollectSkitsRequest request = (CollectSkitsRequest) message.getData();
            if (request.from.equals(HomeChosenFragment.class.getSimpleName())) return;
            if (request.episodeIds.isEmpty()) return;
            for (int j = 0; j < episodes.size(); j++) {
                if (request.episodeIds.get(0).equals(episodes.get(j).episodeId)) {
                    episodes.get(j).likeStatus = 0;
                    episodes.get(j).likeCount -= 1;
                    adapter.needsReattach = true;
                    adapter.notifyItemChanged(j);
                }
            }
        } else if ("refresh_home_recommend".equals(message.getTag())) {
            // Reloads only when the feed is still empty, so a feed already on screen is not reset
            // by this event.
            if (episodes.isEmpty())
                presenter.loadHomeChosenVideos(true);
        } else if ("login_or_logout_success".equals(message.getTag())) {
            presenter.loadHomeChosenVideos(false);
        } else if ("pause_play_when_show_update_dialog".equals(message.getTag())) {
            // The event data must be a Boolean; false also restarts playback at once, while true
            // leaves pausing to the STARTED handler.
            dialogPaused = (boolean) message.getData();
            if (!dialogPaused) videoView.startPlayback();
            Log.d("updateDialog", "updateDialog: receive");
        } else if ("pause_play_when_show_token_dialog".equals(message.getTag())) {
            // Pauses playback and closes the loading indicator, in case an ad load had shown it.
            dismissLoading();
            videoView.pausePlayback();
        } else if ("episode_deleted_with_movie_id".equals(message.getTag())) {
            if (message.getData() != null) {
                for (int j = 0; j < episodes.size(); j++) {
                    if (message.getData().equals(episodes.get(j).movieId)) {
                        episodes.remove(j);
                        // stay on the same index, the next item has moved into it
                        j--;
                    }
                }
                adapter.needsReattach = true;
                adapter.notifyDataSetChanged();
            }
            // Runs even when no movie id was given, replaying the current index once the pager has
            // laid out the changed list; an index past the shortened list is left to the pager,
            // which selects its new last page.
            binding.pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPosition < episodes.size()) playAt(currentPosition);
                }
            }, 300);
        }
    }

    /**
     * Ends the bus subscription and frees the held ad when the fragment is destroyed; the
     * view-level teardown below only stops the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (busSubscription2 != null) {
            EventBus.getInstance().unsubscribe(busSubscription2);
        }
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * Pause and resume follow the fragment's lifecycle, in addition to the visibility callbacks
     * above.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.startPlayback();
        }
    }
}
