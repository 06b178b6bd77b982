/*
 * Static targets for UserView's defaults covering guest, user data, login failure, login dialog,
 * login result and logout, each given the calling view; every body takes no action.
 */
package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppLoginResponse;

public final class UserHelper {
    public static void showGuest(UserView view) {}

    public static void showUserData(UserView view, UserDataResponse user) {}

    public static void showLoginFail(UserView view) {}

    public static void showLoginDialog(UserView view) {}

    public static void showNoUser(UserView view) {}

    public static void showLoginResult(UserView view, AppLoginResponse data) {}

    public static void onLogout(UserView view) {}

    public static void dismissLogin(UserView view) {}
}
