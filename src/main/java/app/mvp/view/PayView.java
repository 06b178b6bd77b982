/*
 * Payment screen contract in which every callback is abstract. It receives notify, order, user and
 * member-list responses, hides loading, and reports payment failure, success or cancellation, with
 * no helper defaults.
 */
package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;

import mvp.MvpView;

public interface PayView extends MvpView {
    void showPayNotify(PayNotifyResponse response);
    void showPayOrder(PayOrderResponse response);
    void showUserInfo(UserDataResponse response);
    void showMemberPayList(MemberPayListResponse response);
    void hideLoading();
    void onPayFailed();
    void onPaySuccess();
    void onPayCancel();
}
