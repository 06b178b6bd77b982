/*
 * Shows a bottom sheet listing a movie's episodes in pages of 30, with a strip of page titles
 * above the episode grid. The constructor works out the starting page from the current episode
 * sequence. initView builds the views and then calls loadEpisodes, whose async response fills the
 * title strip, the movie name, the status text, the cover, the episode grid and the favorite
 * button. Tapping a page title changes pageNum and reloads; tapping an episode dismisses the
 * dialog and reports it to the EpisodeListener. The favorite button takes its movie and state from
 * the first episode of the loaded page. It sends a collect request, or an uncollect request after
 * a confirmation dialog, and posts the result on the EventBus.
 */
package com.rensatia.skits.ui.dialogfragment;

import app.rx.LifecycleTransformers;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ApiClient;
import app.network.api.ResponseCallback;

import bus.EventBus;
import bus.EventMessage;

import common.ImageLoader;
import common.ViewInjector;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.BaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.adapter.ChooseEpisodeAdapter;
import com.rensatia.skits.ui.adapter.ChooseEpisodeTitleAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import format.EpisodeStatusFormatter;
import common.DensityUtils;

@SuppressLint({"NotifyDataSetChanged"})
public class EpisodeListDialogFragment extends BaseDialogFragment {

    // One request object is reused for every load; onTitleClick changes its pageNum before each
    // reload.
    public final EpisodeListRequest episodeListRequest = new EpisodeListRequest();

    public RecyclerView rvTitle;
    public TextView tvTitle;
    public TextView tvStatus;
    public ChooseEpisodeAdapter episodeAdapter;
    public ChooseEpisodeTitleAdapter titleAdapter;
    public ImageView closeIcon;
    public ImageView coverImage;

    // Replaced by the list from each response. Element 0 supplies the movie id and favorite state
    // for the whole dialog.
    public List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> datas = new ArrayList<>();

    // Kept as fields and reused across clicks; movieIds is cleared before each use so it holds
    // exactly one id.
    public final CollectSkitsRequest collectSkitsRequest = new CollectSkitsRequest();
    public final CollectSkitsRequest unCollectSkitsRequest = new CollectSkitsRequest();

    public final EpisodeListener listener;
    // Changes when the user picks a different unlocked episode, so a second tap on that episode
    // does not report it again.
    public String currentEpisodeId;
    public final String currentSequence;

    public LinearLayout like_layout;
    public ImageView like_image;
    public TextView like_info;

    // currentSequence must parse as an int, or the constructor throws NumberFormatException.
    public EpisodeListDialogFragment(String movieId, String currentEpisodeId, String currentSequence, EpisodeListener listener) {
        // The page size of 30 must match the constant 30 used in the pageNum math here and in
        // onTitleClick, or the computed page would not contain the current episode.
        episodeListRequest.pageSize = 30;
        episodeListRequest.movieId = movieId;
        episodeListRequest.blockStatus = 1;
        // 每页 30 集，根据当前集数计算所在页码
        if(Integer.parseInt(currentSequence) <= 30)
        {
            // Sequences of 30 or less, including zero and negatives, start on page 1.
            episodeListRequest.pageNum = 1;
        }
        else
        {
            // pageNum rounds up currentSequence / 30, with a minimum of 1. For example, 30 gives 1, 31
            // gives 2, 60 gives 2 and 61 gives 3.
            if(Integer.parseInt(currentSequence) % 30 == 0)
            {
                episodeListRequest.pageNum = Integer.parseInt(currentSequence) / 30;
            }
            else
            {
                episodeListRequest.pageNum = Integer.parseInt(currentSequence) / 30 + 1;
            }
        }
        this.listener = listener;
        this.currentEpisodeId = currentEpisodeId;
        this.currentSequence = currentSequence;
    }

    // Called from onEpisodeClick after the dialog has already been dismissed.
    public interface EpisodeListener {
        void onEpisodeSelected(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseDTO);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getLayoutId() {
        return R.layout.dialog_fragment_episode_list;
    }

    @Override
    public int getWindowHeight() {
        // Fixed height of 500 dp, converted to pixels for the current activity.
        return DensityUtils.dpToPx(getActivity(), 500f);
    }

    @Override
    public void initView(View view) {
        // Must run first, because the adapters and views are null until it assigns them and the
        // lines below use them. loadEpisodes only starts the request; its callback fills the views
        // later.
        initViews(view);
        loadEpisodes();
        episodeAdapter.selectedEpisodeId = currentEpisodeId;
        // Seeds the title strip with the current episode number. onTitleClick later replaces it
        // with the last sequence of the chosen page.
        titleAdapter.currentEpisodeIndex = Integer.parseInt(currentSequence);
        titleAdapter.setOnItemClickListener(this::onTitleClick);
        this.closeIcon.setOnClickListener(this::onCloseClick);
        // Without a Dialog there is no show event, so the title strip is not auto-scrolled.
        if (this.getDialog() == null) {
            return;
        }
        this.getDialog().setOnShowListener(this::onDialogShow);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ViewInjector.inject(view);
        return view;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDialogShow(DialogInterface dialog) {
        // Scrolling is posted through closeIcon, so it runs on the UI thread 300 ms after the
        // dialog is shown.
        closeIcon.postDelayed(this::scrollToCurrentPage, 300);
    }

    private void scrollToCurrentPage() {
        // pageNum is 1-based and title positions are 0-based, so page 3 scrolls to position 2.
        rvTitle.smoothScrollToPosition(episodeListRequest.pageNum - 1);
    }

    private void onTitleClick(BaseQuickAdapter adapter, View view, int position) {
        // Position p maps to page p + 1, and the index becomes that page's last sequence. For
        // example, position 2 gives index 90 and page 3.
        titleAdapter.currentEpisodeIndex = position * 30 + 30;
        titleAdapter.notifyDataSetChanged();
        episodeListRequest.pageNum = position + 1;
        loadEpisodes();
        rvTitle.smoothScrollToPosition(position);
    }

    private void onEpisodeClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismisses first, then acts on the lock type. Types 0 and 1 report only an episode
        // different from the current one. Type 2 always reports, even for the current episode. Any
        // other value does nothing.
        dismiss();
        if(datas.get(position).episodeLockType == 0 || datas.get(position).episodeLockType == 1)
        {
            if (!Objects.equals(currentEpisodeId, datas.get(position).episodeId)) {
                currentEpisodeId = datas.get(position).episodeId;
                episodeAdapter.selectedEpisodeId = currentEpisodeId;
                episodeAdapter.notifyDataSetChanged();
                listener.onEpisodeSelected(datas.get(position));
            }
        }
        else if(datas.get(position).episodeLockType == 2)
        {
            listener.onEpisodeSelected(datas.get(position));
        }
    }

    public void requestCollect(CollectSkitsRequest request) {
        ApiClient.getInstance()
                .getApiService()
                .enjoy(request)
                .compose(LifecycleTransformers.bindToLifecycle((BaseActivity) getActivity()))
                .subscribe(new ResponseCallback<Boolean>(){

                    @Override
                    public void onFailure(String code, String message, String echo) {
                        super.onFailure(code, message, echo);
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> result) {
                        // Any non-null body counts as success, whatever Boolean it carries.
                        if (result.getBody() != null) {
                            like_image.setImageResource(R.drawable.ic_collected_white54);
                            like_info.setText("已收藏");
                            like_layout.setBackgroundResource(R.drawable.shape_dadada_radius23);
                            // Updates the local state so the next button tap takes the uncollect
                            // path.
                            datas.get(0).enjoyStatus = 1;
                            // Posts the shared collectSkitsRequest field, which is the object
                            // onCollectClick passes in as request.
                            EventBus.getInstance().post(new EventMessage("update_like_status_to_like", collectSkitsRequest));
                        }
                    }
                });
    }

    public void loadEpisodes() {
        ApiClient.getInstance()
                .getApiService()
                .getEpisodeList(episodeListRequest)
                .compose(LifecycleTransformers.bindToLifecycle((BaseActivity) getActivity()))
                .subscribe(new ResponseCallback<HomeChosenVideoResponse>(){

                    @Override
                    public void onFailure(String code, String message, String echo) {
                        super.onFailure(code, message, echo);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(ResEntity<HomeChosenVideoResponse> result) {
                        if (result.getBody() != null) {
                            // The title strip gets the response's blockList, which replaces its
                            // previous contents on each page load.
                            titleAdapter.submitList(result.getBody().blockList);
                            tvTitle.setText(result.getBody().movieName);
                            EpisodeStatusFormatter.setStatusText(result.getBody().status, result.getBody().totalEpisodeNum, tvStatus);
                            // datas now points at the response list, so later clicks and favorite
                            // actions use this page's episodes.
                            datas = result.getBody().episodeBaseResponseList;
                            if(!datas.isEmpty())
                            {
                                // getContext is null once the fragment is detached, and the cover
                                // load is skipped in that case.
                                if(getContext() != null)
                                {
                                    ImageLoader.getInstance().loadImage(getContext(), datas.get(0).coverUrl, coverImage);
                                }
                            }
                            episodeAdapter.submitList(result.getBody().episodeBaseResponseList);
                            // Runs after datas is replaced, so the button reflects the new first
                            // episode.
                            updateCollectState();
                        }
                    }
                });
    }

    public final void updateCollectState() {
        // With nothing loaded, the button keeps whatever the layout or an earlier call set.
        if(datas == null || datas.isEmpty())
        {
            return;
        }
        // Only 0 shows the not-collected style; any other value shows collected.
        if(datas.get(0).enjoyStatus == 0)
        {
            like_image.setImageResource(R.drawable.ic_un_collect_white54);
            like_info.setText("收藏");
            like_layout.setBackgroundResource(R.drawable.shape_color_ffa100_radius23);
        }
        else
        {
            like_image.setImageResource(R.drawable.ic_collected_white54);
            like_info.setText("已收藏");
            like_layout.setBackgroundResource(R.drawable.shape_dadada_radius23);
        }
    }

    public void initViews(View view) {
        rvTitle = view.findViewById(R.id.rv_title);
        RecyclerView rvEpisodes = view.findViewById(R.id.rv_episodes);
        tvTitle = view.findViewById(R.id.episode_title);
        tvStatus = view.findViewById(R.id.tv_status);
        titleAdapter = new ChooseEpisodeTitleAdapter();
        rvTitle.setAdapter(titleAdapter);
        closeIcon = view.findViewById(R.id.iv_close);
        coverImage = view.findViewById(R.id.iv_image);
        like_layout = view.findViewById(R.id.like_layout);
        like_image = view.findViewById(R.id.like_image);
        like_info = view.findViewById(R.id.like_info);
        // Assigns the field inside the setAdapter call, so episodeAdapter is ready before the
        // click listener below is attached.
        rvEpisodes.setAdapter(episodeAdapter = new ChooseEpisodeAdapter());
        episodeAdapter.setOnItemClickListener(this::onEpisodeClick);
        like_layout.setOnClickListener(this::onCollectClick);
    }

    @SensorsDataInstrumented
    private void onCollectClick(View v) {
        // Before any episodes have loaded, a tap is only tracked and does nothing else.
        if(datas.isEmpty())
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if(datas.get(0).enjoyStatus == 1)
        {
            // Only enjoyStatus 1 opens the confirmation dialog; any other value sends a collect
            // request.
            new UnCollectDialogFragment(this::onUncollectConfirm).showSafely(getActivity().getSupportFragmentManager());
        }
        else
        {
            // Clearing first keeps exactly one movie id in the reused request across repeated
            // taps.
            collectSkitsRequest.movieIds.clear();
            collectSkitsRequest.movieIds.add(datas.get(0).movieId);
            collectSkitsRequest.episodeId = datas.get(0).episodeId;
            collectSkitsRequest.movieId = datas.get(0).movieId;
            collectSkitsRequest.userId = UserModel.getInstance().getUserid();
            this.requestCollect(collectSkitsRequest);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUncollectConfirm(View v) {
        // Only movieIds is filled for the uncollect call; episodeId and userId are not set on this
        // object.
        unCollectSkitsRequest.movieIds.clear();
        unCollectSkitsRequest.movieIds.add(datas.get(0).movieId);
        requestUncollect(unCollectSkitsRequest);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void requestUncollect(CollectSkitsRequest request) {
        ApiClient.getInstance()
                .getApiService()
                .cancelEnjoy(request)
                .compose(LifecycleTransformers.bindToLifecycle((BaseActivity) getActivity()))
                .subscribe(new ResponseCallback<Boolean>(){

                    @Override
                    public void onFailure(String code, String message, String echo) {
                        super.onFailure(code, message, echo);
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> result) {
                        if (result.getBody() != null) {
                            like_image.setImageResource(R.drawable.ic_un_collect_white54);
                            like_info.setText("收藏");
                            // Resets the local state so the next button tap takes the collect
                            // path.
                            datas.get(0).enjoyStatus = 0;
                            like_layout.setBackgroundResource(R.drawable.shape_color_ffa100_radius23);
                            EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", unCollectSkitsRequest));
                        }
                    }
                });
    }

}
