/*
 * Runs skit searches and toggles a skit's collected state for a SearchView. searchSkits is the
 * only method that calls showProgress, and it closes progress with dismissLoading on both
 * outcomes. The two toggle methods send the same CollectSkitsRequest type, to enjoy and to
 * cancelEnjoy respectively. On success they use different view callbacks: after a collect the
 * returned Boolean goes to setRefreshing, while after an uncollect the original request goes to
 * submitCollect.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.SearchRequest;
import com.rensatia.skits.model.response.SearchListResponse;
import app.mvp.view.SearchView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 查询相关
 */
public class SearchPresenter extends BasePresenter2<SearchView> {

    /**
     * Collects (enjoy) and passes the returned Boolean to setRefreshing. cancelCollect is the
     * method that uncollects (cancelEnjoy). A null body leaves the view unchanged, and failure only
     * hides loading.
     */
    public void collectSkit(boolean showLoading, CollectSkitsRequest request) {
        ApiClient.getInstance().getApiService().enjoy(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> response) {
                        // Only null is filtered out, so both true and false bodies reach
                        // setRefreshing.
                        if (null != response.getBody()) {
                            view.setRefreshing(response.getBody());
                        }
                    }
                });
    }

    public void searchSkits(boolean showLoading, SearchRequest searchRequest) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().searchMovies(searchRequest).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<SearchListResponse>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        // Any failure, whatever its result code, shows the empty state; unlike
                        // CollectPresenter, no code is singled out.
                        view.showEmpty();
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<SearchListResponse> response) {
                        // A null body skips showSearchResults, but progress still closes.
                        if (null != response.getBody()) {
                            view.showSearchResults(response.getBody());
                        }
                        view.dismissLoading();
                    }
                });
    }


    /**
     * Same request and callbacks as CollectPresenter.cancelCollect. On success with a non-null
     * body of either Boolean value, the original request, not the response, goes back through
     * submitCollect.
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
                            view.submitCollect(request);
                        }
                    }
                });
    }
}
