/*
 * Callbacks a presenter uses to deliver a loaded account detail or to report that loading failed.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.AccountDetailResponse;

import mvp.MvpView;

public interface AccountDetailView extends MvpView {
    void showAccountDetail(AccountDetailResponse response);
    void onLoadFailed();
}
