/*
 * Static targets for UpdateView's update and balance defaults, each receiving the view and the
 * response; both bodies take no action.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;

public final class UpdateHelper {
    public static void showUpdate(UpdateView view, AppUpdateResponse response) {}

    public static void showBalance(UpdateView view, BalanceResponse response) {}
}
