/*
 * Login and profile contract in which six callbacks default to UserHelper with this view: guest,
 * user info, login failure, logout, login dialog and login success. Only showNoUser and
 * hideLoading are abstract, so an implementer must provide those two.
 */
package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppLoginResponse;

import mvp.MvpView;

public interface UserView extends MvpView {
    default void showGuest() { UserHelper.showGuest(this); }
    void showNoUser();
    default void showUserInfo(UserDataResponse data) { UserHelper.showUserData(this, data); }
    default void showLoginFail() { UserHelper.showLoginFail(this); }
    default void onLogout() { UserHelper.onLogout(this); }
    void hideLoading();
    default void showLoginDialog() { UserHelper.showLoginDialog(this); }
    default void showLoginSuccess(AppLoginResponse response) { UserHelper.showLoginResult(this, response); }
}
