/*
 * Deprecated payment presenter for a PayView, covering order creation, payment notification, the
 * membership tier list and the current user. The order, notify and tier calls follow one pattern:
 * optional progress with an empty message, the request through the shared service with the view's
 * lifecycle binding, any non-null body forwarded to the view, then dismissLoading. Their failures
 * differ: an order failure reports onPayFailed, a notify failure reports onPayCancel, and a tier
 * failure only dismisses progress. loadUserInfo opens no progress and calls only hideLoading on
 * failure.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;
import app.mvp.view.PayView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 支付相关
 */
@Deprecated
public class PaymentPresenter extends BasePresenter2<PayView> {

    /**
     * WalletPresenter makes the same createPayOrder, notifyPay and getVipGears calls with the
     * same view callbacks. On failure, progress is dismissed before onPayFailed. On success,
     * progress is dismissed after the order is passed to the view.
     */
    public void createPayOrder(boolean showLoading, PayOrderRequest payOrderRequest) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().createPayOrder(payOrderRequest).compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<PayOrderResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                // The base failure handling runs first, then progress closes and the view hears of
                // the failure.
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
                view.onPayFailed();
            }

            @Override
            public void onSuccess(ResEntity<PayOrderResponse> response) {
                // A null order body skips showPayOrder, so the view gets neither an order nor
                // onPayFailed; only progress is dismissed.
                if (null != response.getBody()) {
                    view.showPayOrder(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }

    /**
     * Sends payNotifyRequest through notifyPay. A failure ends in onPayCancel rather than
     * onPayFailed, after progress closes. A success hands any non-null body to showPayNotify.
     */
    public void notifyPay(boolean showLoading, PayNotifyRequest payNotifyRequest) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().notifyPay(payNotifyRequest).compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<PayNotifyResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
                view.onPayCancel();
            }

            @Override
            public void onSuccess(ResEntity<PayNotifyResponse> response) {
                if (null != response.getBody()) {
                    view.showPayNotify(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }

    /**
     * Fetches the membership tiers via getVipGears. A failure gives the view no tier callback and
     * only closes progress.
     */
    public void loadMemberList(boolean showLoading) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().getVipGears().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<MemberPayListResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
            }

            @Override
            public void onSuccess(ResEntity<MemberPayListResponse> response) {
                if (null != response.getBody()) {
                    view.showMemberPayList(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }

    /**
     * Same request and handling as WalletPresenter.loadUserInfo. On success with a null body, the
     * view receives nothing.
     */
    public void loadUserInfo() {
        ApiClient.getInstance().getApiService().getUserInfo().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<UserDataResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<UserDataResponse> response) {
                if (null != response.getBody()) {
                    view.showUserInfo(response.getBody());
                }
            }
        });
    }
}
