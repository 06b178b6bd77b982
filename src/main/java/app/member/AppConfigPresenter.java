/*
 * Fetches app-wide settings and version information from the API service and hands each non-null
 * response body to an AppConfigView. Both requests go through ApiClient's shared service and are
 * passed through LifecycleTransformers.apply with the view's lifecycle binding. Each request
 * reports back through an anonymous ResponseCallback subclass. Neither method shows progress, so
 * the view's loading state is touched only on failure, through hideLoading.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.response.AppCommonConfigResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import app.mvp.view.AppConfigView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 获取配置相关
 */
public class AppConfigPresenter extends BasePresenter2<AppConfigView> {

    /**
     * No progress is shown before the request. Failure only hides loading. On success with a null
     * body nothing reaches the view.
     */
    public void getCommonConfig(boolean showLoading) {
        ApiClient.getInstance().getApiService().getAppConfig().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<AppCommonConfigResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                // The base callback's failure handling runs first, and only then is the view told
                // to hide loading.
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<AppCommonConfigResponse> response) {
                if (null != response.getBody()) {
                    view.showCommonConfig(response.getBody());
                }
            }
        });
    }

    /**
     * Works like getCommonConfig: no progress is shown first, a failure calls hideLoading after
     * the base handling, and a null body leaves the view untouched.
     */
    public void checkUpdate(boolean showLoading) {
        ApiClient.getInstance().getApiService().getVersion().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<AppUpdateResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<AppUpdateResponse> response) {
                if (null != response.getBody()) {
                    view.showUpdate(response.getBody());
                }
            }
        });
    }
}
