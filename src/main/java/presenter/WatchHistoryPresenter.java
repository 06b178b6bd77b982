/*
 * Presenter for the watch-history screen. Each method sends one request through the shared
 * ApiClient, composes it with the view's bindToLifecycle, and reports back to the CollectListView.
 * The view receives the loaded shelf, the empty state after a delete, or a row's new collect
 * state. Only loadHistory and deleteHistory read the showLoading flag, to open the progress
 * dialog, and both close it with dismissLoading when the answer comes.
 */
package presenter;

import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.CollectListResponse;
import com.zenlenix.model.ResEntity;

import app.mvp.BasePresenter2;
import app.mvp.view.CollectListView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

/**
 * 历史记录: the recently watched shelf, deleting from it, and collecting or uncollecting a row.
 */
public class WatchHistoryPresenter extends BasePresenter2<CollectListView> {

    /**
     * showProgress opens the dialog through MvpView's default, which calls showLoading with the
     * same text.
     */
    public void loadHistory(boolean showLoading, CommonSplitPageRequest request) {
        if (showLoading) {
            view.showProgress("");
        }
        // The compose step ties this subscription to the view's lifecycle through bindToLifecycle.
        ApiClient.getInstance().getApiService().getRecentReadShelf(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<CollectListResponse>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        // ResponseCallback's own failure handling runs before the view is touched.
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        // Both hideLoading and dismissLoading run, closing whichever loading state
                        // the view shows.
                        view.hideLoading();
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<CollectListResponse> response) {
                        // A null body shows nothing, but the dialog is still closed on the next
                        // line.
                        if (null != response.getBody()) {
                            view.showCollectList(response.getBody());
                        }
                        // dismissLoading runs whether or not showLoading opened the dialog.
                        view.dismissLoading();
                    }
                });
    }

    /**
     * movieIds to delete; a trailing "-1" marks that every record was selected. showEmpty means
     * deleted.
     */
    public void deleteHistory(boolean showLoading, CollectSkitsRequest request) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().deleteRecentRecord(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        view.showLoading();
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> response) {
                        // The dialog is closed before the body is checked, so a null body still
                        // clears it.
                        view.dismissLoading();
                        if (null != response.getBody()) {
                            // The Boolean's value is not read: any non-null answer, true or false,
                            // shows the empty state.
                            view.showEmpty();
                        }
                    }
                });
    }

    /**
     * Collects the row's series (episodeId, movieId, userId); setRefreshing flips the row.
     */
    public void collect(boolean showLoading, CollectSkitsRequest request) {
        // No progress dialog is opened here; the row changes only when the answer arrives.
        ApiClient.getInstance().getApiService().enjoy(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> response) {
                        if (null != response.getBody()) {
                            // The server's Boolean itself, not a fixed true, becomes the row's
                            // state.
                            view.setRefreshing(response.getBody());
                        }
                    }
                });
    }

    /**
     * Uncollects by movieIds; setEditable flips the row.
     */
    public void cancelCollect(boolean showLoading, CollectSkitsRequest request) {
        ApiClient.getInstance().getApiService().cancelEnjoy(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> response) {
                        if (null != response.getBody()) {
                            // As with collect, the returned Boolean is passed on as the row's new
                            // state.
                            view.setEditable(response.getBody());
                        }
                    }
                });
    }
}
