package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppLoginResponse;

import mvp.MvpView;

/**
 * User state callbacks covering guest, no user, loaded profile, error, logout and login outcome.
 */
public interface UserView extends MvpView {
    void showGuest();
    void showNoUser();
    void showUserInfo(UserDataResponse data);
    void showUserError();
    void onLogout();
    void hideLoading();
    void showLoginDialog();
    void showLoginSuccess(AppLoginResponse response);
}
