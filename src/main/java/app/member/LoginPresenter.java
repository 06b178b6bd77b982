/*
 * Drives the account flow for a UserView: sending a login code, logging in, fetching the current
 * user and logging out. Each call goes through the shared ApiClient service with the view's
 * lifecycle binding and reacts in an anonymous ResponseCallback. The three methods that take
 * showLoading open progress with an empty message before the request and call dismissLoading on
 * both outcomes, while loadUserInfo opens none. Each failure moves the view to a different state:
 * a login dialog after logout, guest mode after sending a code, a failure message after login, and
 * onLogout after a user-info fetch.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.request.LoginRequest;
import com.rensatia.skits.model.request.SendCodeRequest;
import com.rensatia.skits.model.response.AppLoginResponse;
import app.mvp.view.UserView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 账号模块
 */
public class LoginPresenter extends BasePresenter2<UserView> {

    public void logout(boolean showLoading) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().logout().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<AppLoginResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
                view.showLoginDialog();
            }

            @Override
            public void onSuccess(ResEntity<AppLoginResponse> response) {
                // Success ignores the response body entirely; only dismissLoading and showNoUser
                // run.
                view.dismissLoading();
                view.showNoUser();
            }
        });
    }


    /**
     * The outcome is reported only through progress and view-state callbacks; no response data
     * ever reaches the view from this request.
     */
    public void sendCode(boolean showLoading, SendCodeRequest request) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().sendLoginCode(request).compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<AppLoginResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
                view.showGuest();
            }

            @Override
            public void onSuccess(ResEntity<AppLoginResponse> response) {
                view.dismissLoading();
                // Success calls both dismissLoading and hideLoading, and the response body is not
                // read.
                view.hideLoading();
            }
        });
    }


    /**
     * Progress is dismissed on every outcome. On failure, showLoginFail comes after the
     * dismissal.
     */
    public void login(boolean showLoading, LoginRequest loginRequest) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().login(loginRequest).compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<AppLoginResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
                view.showLoginFail();
            }

            @Override
            public void onSuccess(ResEntity<AppLoginResponse> response) {
                if (null != response.getBody()) {
                    view.showLoginSuccess(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }


    public void loadUserInfo() {
        ApiClient.getInstance().getApiService().getUserInfo().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<UserDataResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                // Any failure of the user-info request, whatever its result code, moves the view
                // into its logged-out state through onLogout.
                view.onLogout();
            }

            @Override
            public void onSuccess(ResEntity<UserDataResponse> response) {
                // With a null body, the view gets no callback at all on success.
                if (null != response.getBody()) {
                    view.showUserInfo(response.getBody());
                }
            }
        });
    }


}
