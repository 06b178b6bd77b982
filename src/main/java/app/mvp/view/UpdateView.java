package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;

import mvp.MvpView;

/**
 * Update check callbacks. The same view also receives user info and balance.
 */
public interface UpdateView extends MvpView {
    void showUpdateInfo(AppUpdateResponse response);
    void showUserInfo(UserDataResponse response);
    void showBalance(BalanceResponse response);
    void hideLoading();
}
