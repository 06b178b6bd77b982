/*
 * Loads a page of the user's shelf and removes single entries from it, reporting both to a
 * CollectView. loadCollects opens a progress indicator only when showLoading is true, and closes
 * it with dismissLoading on success and failure alike. cancelCollect opens no progress before its
 * request. After a successful cancel, the original request object is passed back through
 * submitCollect rather than the response body.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.CollectListResponse;
import app.mvp.view.CollectView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 收藏
 */
public class CollectPresenter extends BasePresenter2<CollectView> {

    public void loadCollects(boolean showLoading, CommonSplitPageRequest request) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().getUserMovieShelf(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<CollectListResponse>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        // Only an exact match on this result-code string leads to
                        // showEmptyCollect, and every other code calls hideLoading instead. Both
                        // paths still reach dismissLoading below.
                        if (" -2".equals(resultCode)) {
                            view.showEmptyCollect();
                        } else {
                            view.hideLoading();
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<CollectListResponse> response) {
                        // A null body skips showCollectList, but progress is still dismissed.
                        if (null != response.getBody()) {
                            view.showCollectList(response.getBody());
                        }
                        view.dismissLoading();
                    }
                });
    }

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
                        // The Boolean body is checked only for null, not for its value, so a
                        // non-null false still triggers submitCollect.
                        if (null != response.getBody()) {
                            view.submitCollect(request);
                        }
                    }
                });
    }


}
