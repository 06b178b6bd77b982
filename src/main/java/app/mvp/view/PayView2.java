/*
 * Payment screen contract that adds coin pay types and balance display. Notify, failure, success
 * and cancel have defaults that forward to PayHelper with this view. An implementer must therefore
 * supply only the order, pay-type, user, member-list, balance and loading methods.
 */
package app.mvp.view;

import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.CoinPayTypeResponse;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;

import mvp.MvpView;

public interface PayView2 extends MvpView {
    default void showPayNotify(PayNotifyResponse response) { PayHelper.showPayNotify(this, response); }
    void showPayOrder(PayOrderResponse response);
    void showCoinPayTypes(CoinPayTypeResponse response);
    void showUserInfo(UserDataResponse response);
    void showMemberPayList(MemberPayListResponse response);
    void hideLoading();
    default void onPayFailed() { PayHelper.onPayFailed(this); }
    default void onPaySuccess() { PayHelper.onPaySuccess(this); }
    /**
     * Cancellation forwards to PayHelper.cancelPay, whose name differs from this callback's.
     */
    default void onPayCancel() { PayHelper.cancelPay(this); }
    void showBalance(BalanceResponse response);
}
