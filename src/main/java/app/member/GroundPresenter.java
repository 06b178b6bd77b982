/*
 * Marked deprecated, this presenter loads the news and photo lists for the ground view, each as a
 * page numbered by the caller. Both methods can show a loading dialog first, forward a non-null
 * body to the view, and hide the dialog on every outcome. They differ on failure: news failures
 * call hideRefresh, while photo failures call showError.
 */
package app.member;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;

import app.mvp.BasePresenter2;
import app.mvp.view.GroundView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

@Deprecated
public class GroundPresenter extends BasePresenter2<GroundView> {

    public void loadGroundNews(boolean isShowDialog, int page) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance().getApiService()
                .getInfoList(page, 15)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<GroundNewsResponse>() {
                    @Override
                    public void onSuccess(ResEntity<GroundNewsResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showNews(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.hideLoading();
                        // Unlike the photo path, no error method is called here; the view only
                        // leaves its loading and refresh states.
                        mvpView.hideRefresh();
                    }
                });
    }

    public void loadGroundPhotos(boolean isShowDialog, int page) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance().getApiService()
                .getPhotoList(page, 15)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<GroundPhotosResponse>() {
                    @Override
                    public void onSuccess(ResEntity<GroundPhotosResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showPhotos(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.hideLoading();
                        mvpView.showError();
                    }
                });
    }
}
