/*
 * Backs a wallet recharge screen on a PayView2: coin recharge tiers, the recharge balance, the
 * current user, membership tiers, and the order and notify payment calls. Every method sends one
 * request through ApiClient's shared service with the view's lifecycle binding and answers in an
 * anonymous ResponseCallback, forwarding a non-null body to the matching show method. Only
 * loadMemberList, notifyPay and createPayOrder can open progress, each gated by showLoading.
 * loadBalance calls dismissLoading on both outcomes without ever opening progress itself. The
 * presenter keeps no state of its own between calls.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.CoinPayTypeResponse;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;
import app.mvp.view.PayView2;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 钱包充值相关
 */
public class WalletPresenter extends BasePresenter2<PayView2> {

    public void loadCoinPayTypes(boolean showLoading) {
        // A failure runs only the base handling, and the view is not told of it through any
        // callback.
        ApiClient.getInstance().getApiService().getRechargeGears().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<CoinPayTypeResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
            }

            @Override
            public void onSuccess(ResEntity<CoinPayTypeResponse> response) {
                if (null != response.getBody()) {
                    view.showCoinPayTypes(response.getBody());
                }
            }
        });
    }

    public void loadBalance(boolean showLoading) {
        ApiClient.getInstance().getApiService().getRechargeBalance().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<BalanceResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
            }

            @Override
            public void onSuccess(ResEntity<BalanceResponse> response) {
                // A null balance body skips showBalance but still dismisses progress.
                if (null != response.getBody()) {
                    view.showBalance(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }

    public void loadUserInfo() {
        ApiClient.getInstance().getApiService().getUserInfo().compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<UserDataResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                // Unlike LoginPresenter.loadUserInfo, a failure here only hides loading and does
                // not move the view to a logged-out state.
                view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<UserDataResponse> response) {
                // No progress is opened for this request, so success only forwards the body.
                if (null != response.getBody()) {
                    view.showUserInfo(response.getBody());
                }
            }
        });
    }


    /**
     * Same request and handling as PaymentPresenter.loadMemberList, against PayView2 instead of
     * PayView.
     */
    public void loadMemberList(boolean showLoading) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().getVipGears().compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<MemberPayListResponse>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<MemberPayListResponse> response) {
                        // A null tier body skips showMemberPayList, and dismissLoading runs either
                        // way, so progress opened above is closed.
                        if (null != response.getBody()) {
                            view.showMemberPayList(response.getBody());
                        }
                        view.dismissLoading();
                    }
                });
    }

    /**
     * A failure closes progress, then reports onPayCancel. A success forwards any non-null body to
     * showPayNotify before closing progress.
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
                // Only null is filtered out; the notify body's content is not inspected before it
                // reaches the view.
                if (null != response.getBody()) {
                    view.showPayNotify(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }

    /**
     * A failure closes progress before onPayFailed. A success passes any non-null order to
     * showPayOrder and then closes progress, so the view has the order before the indicator goes
     * away.
     */
    public void createPayOrder(boolean showLoading, PayOrderRequest payOrderRequest) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().createPayOrder(payOrderRequest).compose(LifecycleTransformers.apply(view.bindToLifecycle())).subscribe(new ResponseCallback<PayOrderResponse>() {
            @Override
            public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                super.onFailure(resultCode, resultMessage, rtMsg);
                view.dismissLoading();
                view.onPayFailed();
            }

            @Override
            public void onSuccess(ResEntity<PayOrderResponse> response) {
                if (null != response.getBody()) {
                    view.showPayOrder(response.getBody());
                }
                view.dismissLoading();
            }
        });
    }
}
