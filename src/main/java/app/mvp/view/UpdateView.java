/*
 * Update and balance display default to UpdateHelper calls with this view and the unchanged
 * response. Implementers must supply only user info and hiding the loading indicator.
 */
package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;

import mvp.MvpView;

public interface UpdateView extends MvpView {
    default void showUpdateInfo(AppUpdateResponse response) {
        UpdateHelper.showUpdate(this, response);
    }

    void showUserInfo(UserDataResponse response);
    default void showBalance(BalanceResponse response) {
        UpdateHelper.showBalance(this, response);
    }

    void hideLoading();
}
