/*
 * Static targets that PayView2's default methods forward to for payment notify, failure, success
 * and cancel, each given the calling view; every body takes no action.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.PayNotifyResponse;

public final class PayHelper {
    public static void initPay(PayView2 view) {}

    public static void onPayFailed(PayView2 view) {}

    public static void onPaySuccess(PayView2 view) {}

    public static void showPayNotify(PayView2 view, PayNotifyResponse data) {}

    public static void cancelPay(PayView2 view) {}
}
