package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppLoginResponse;

/**
 * Static helpers for the user flow. Every method takes the UserView to act on, and two also take a
 * server response to present.
 */
public final class UserHelper {
    public static void initUser(UserView view) {}

    public static void showUserData(UserView view, UserDataResponse user) {}

    public static void checkLogin(UserView view) {}

    public static void logoutUser(UserView view) {}

    public static void onLoginExpired(UserView view) {}

    public static void showLoginResult(UserView view, AppLoginResponse data) {}

    public static void resetUser(UserView view) {}

    public static void dismissLogin(UserView view) {}
}
