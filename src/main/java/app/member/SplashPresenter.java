/*
 * Sends four independent requests through the shared API service and reports their results to the
 * attached UpdateView held in the inherited view field. Each request is composed with
 * LifecycleTransformers, so it runs on the io scheduler, answers on the main thread and stops when
 * the view's lifecycle ends. A presenter must be attached before any method is called, because
 * each call reads view to bind the lifecycle. The start report and balance requests add nothing on
 * failure beyond what ResponseCallback does itself.
 */
package app.member;

import com.rensatia.skits.model.request.AppStartRequest;
import com.rensatia.skits.model.response.AppStartResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;
import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;

import app.mvp.BasePresenter2;
import app.mvp.view.UpdateView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

/**
 * Start report, user data, balance and the update check for the splash and me screens.
 */
public class SplashPresenter extends BasePresenter2<UpdateView> {

    /**
     * A failure reaches the view as hideLoading.
     */
    public void requestUserInfo() {
        // view.bindToLifecycle() runs before the request is built, so calling this after detach,
        // when view is null, throws before anything is sent.
        ApiClient.getInstance().getApiService().getUserInfo().compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<UserDataResponse>() {
                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        // The base callback's handling runs first; only then is the view's loading
                        // state hidden.
                        super.onFailure(code, message, rawBody);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<UserDataResponse> response) {
                        // A success without a body makes no view call at all, so the view gets
                        // neither data nor a hideLoading.
                        if (response.getBody() != null) {
                            view.showUserInfo(response.getBody());
                        }
                    }
                });
    }

    public void reportAppStart(AppStartRequest request) {
        // The response is ignored; only the request reaching the server matters here.
        ApiClient.getInstance().getApiService().startApp(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<AppStartResponse>() {
                    @Override
                    public void onSuccess(ResEntity<AppStartResponse> response) {
                    }
                });
    }

    public void checkAppUpdate(boolean showLoading) {
        // With showLoading false no indicator is opened, but dismissLoading still runs on either
        // outcome below.
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().getVersion().compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<AppUpdateResponse>() {
                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<AppUpdateResponse> response) {
                        // Dismissing before the body check closes the indicator even when the body
                        // is null.
                        view.dismissLoading();
                        if (response.getBody() != null) {
                            view.showUpdateInfo(response.getBody());
                        }
                    }
                });
    }

    public void requestBalance() {
        // Failures make no view call here; the balance is shown only when a body arrives.
        ApiClient.getInstance().getApiService().getRechargeBalance().compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<BalanceResponse>() {
                    @Override
                    public void onSuccess(ResEntity<BalanceResponse> response) {
                        if (response.getBody() != null) {
                            view.showBalance(response.getBody());
                        }
                    }
                });
    }
}
