package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppLoginResponse;

import mvp.MvpView;

/**
 * User state callbacks covering guest, no user, loaded profile, error, logout and login outcome.
 */
public interface UserView extends MvpView {
    default void showGuest() { UserHelper.initUser(this); }
    void showNoUser();
    default void showUserInfo(UserDataResponse data) { UserHelper.showUserData(this, data); }
    default void showLoginFail() { UserHelper.checkLogin(this); }
    default void onLogout() { UserHelper.resetUser(this); }
    void hideLoading();
    default void showLoginDialog() { UserHelper.logoutUser(this); }
    default void showLoginSuccess(AppLoginResponse response) { UserHelper.showLoginResult(this, response); }
}
