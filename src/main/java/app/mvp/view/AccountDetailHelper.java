/*
 * Holds a static account-detail load-failure hook whose body takes no action.
 */
package app.mvp.view;

public final class AccountDetailHelper {
    public static void onLoadFailed(AccountDetailView view) {}
}
