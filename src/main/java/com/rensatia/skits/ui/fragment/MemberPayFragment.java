/*
 * Lets the user pick a membership price tier and a payment method, asks the presenter to create a
 * server order, then hands the returned payment payload to either the WeChat or the Alipay SDK.
 * The result comes back on one of two paths: the Alipay result is posted from a worker thread to
 * handler, and the WeChat result arrives through the event bus subscription. Both paths set
 * payStatus and call submitPayNotify, which reports orderId and the status to the server. After
 * the notify response, user info is reloaded and saved to UserModel, and a refresh event is
 * posted. The fields gearId, payType, orderId and payStatus carry state between these steps, so
 * orderId has to be set by showPayOrder before either result path runs.
 */
package com.rensatia.skits.ui.fragment;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bus.EventBus;
import bus.EventMessage;

import util.JsonHelper;

import com.alipay.sdk.app.PayTask;
import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.FragmentMemberPayBinding;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;
import com.rensatia.skits.model.response.PayResult;
import com.rensatia.skits.model.response.WxPayResponse;
import com.rensatia.skits.model.response.ZfbPayResponse;
import com.rensatia.skits.ui.activity.LoginActivity;
import com.rensatia.skits.ui.activity.WebViewActivity;
import com.rensatia.skits.ui.adapter.MemberPayListAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.mvp.view.PayView;

import java.util.List;
import java.util.Map;

import app.member.PaymentPresenter;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import click.ClickGuard;

@Deprecated
public class MemberPayFragment extends BaseFragment<PaymentPresenter, FragmentMemberPayBinding> implements PayView {
    /**
     * Kept so onDestroyView can dispose the event bus subscription made in initData.
     */
    public Disposable disposable;
    /**
     * The same list object that is submitted to the adapter, so adapter positions match indexes
     * into this list.
     */
    public List<MemberPayListResponse.UserVipGearsConfListDTO> gearList;
    public PayOrderRequest payOrderRequest = new PayOrderRequest();
    public PayNotifyRequest payNotifyRequest = new PayNotifyRequest();
    /**
     * A value of 0 means no tier is chosen, and the pay button stops with a toast in that case.
     */
    public int gearId = 0;//支付金额档位ID
    /**
     * Decides both which installed-app check runs before ordering and which payload type
     * showPayOrder parses.
     */
    public String payType = "0";//默认选择微信支付0，支付宝1
    public String orderId = "";
    /**
     * Holds "1" for success or "2" for failure, written just before submitPayNotify sends it.
     */
    public String payStatus = "";
    public String price = "";
    public MemberPayListAdapter adapter;

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public FragmentMemberPayBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMemberPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new MemberPayListAdapter();
        binding.payList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MemberPayListResponse.UserVipGearsConfListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MemberPayListResponse.UserVipGearsConfListDTO, ?> adapter, @NonNull View view, int i) {
                // Walks every tier, marking only the clicked position as selected and writing each
                // item back to the adapter so its row rebinds. For example, tapping position 2 of
                // 4 leaves the selected flags as 0, 0, 1, 0, and gearId becomes that item's id.
                for (int j = 0; j < gearList.size(); j++) {
                    if (i == j) {
                        gearList.get(j).selected = 1;
                    } else
                        gearList.get(j).selected = 0;
                    gearId = MemberPayFragment.this.adapter.getItem(i).id;
                    adapter.set(j, gearList.get(j));
                }
            }
        });
        // The two method buttons swap the sz and szh images to show which method is active, and
        // set payType to "0" for WeChat or "1" for Alipay.
        binding.rlWxBtn.setOnClickListener(v -> {
            binding.ivWxPayWay.setImageResource(R.mipmap.sz);
            binding.ivZfbPayWay.setImageResource(R.mipmap.szh);
            payType = "0";
        });
        binding.rlZfbBtn.setOnClickListener(v -> {
            binding.ivWxPayWay.setImageResource(R.mipmap.szh);
            binding.ivZfbPayWay.setImageResource(R.mipmap.sz);
            payType = "1";
        });
        binding.tvMemberAgreement.setOnClickListener(v -> {
            WebViewActivity.start(getHostContext(), AppConfig.baseUrl + "app/xieyi/xieyi_vip_app.html?" + "appName=" + "示例应用" + "&mobile=010-00000000", "会员服务协议");
        });
        binding.tvPayBtn.setOnClickListener(v -> {
            // Opens login instead of paying when the token is empty and getMemberLogin returns
            // true; in every other case the flow continues.
            if (TextUtils.isEmpty(UserModel.getInstance().getToken()) && UserModel.getInstance().getMemberLogin()) {
                LoginActivity.start(getHostContext());
                return;
            }
            // ClickGuard debounces repeated taps, so only one order request goes out per quick
            // burst of clicks.
            if (!ClickGuard.isFastClick()) {
                // The request fields are filled before the gearId check, so a rejected tap still
                // leaves them updated.
                payOrderRequest.payType = payType;
                payOrderRequest.type = "1";
                payOrderRequest.vipGearId = gearId + "";
                if (gearId == 0) {
                    ToastUtils.show("请先选择支付金额");
                    return;
                }
                if (payType.equals("0")) {
                    if (!isWeChatInstalled(getContext())) {
                        ToastUtils.show("请您先安装微信！");
                        return;
                    }
                } else {
                    if (!isAlipayInstalled(getContext())) {
                        ToastUtils.show("请您先安装支付宝！");
                        return;
                    }
                }
                // The created order comes back through showPayOrder, which starts the SDK payment.
                presenter.createPayOrder(true, payOrderRequest);
            }
        });
        // Results tagged wx_pay reach onPayEvent through this subscription.
        disposable = EventBus.getInstance().subscribe(this::onPayEvent);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so showMemberPayList reruns and can reset gearId to the tier the
        // server marks as selected.
        super.onResume();
        //获取会员配置
        presenter.loadMemberList(true);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message code 1 is the Alipay result map sent by payByAlipay.
                case 1: {
                    final PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    final String resultInfo = payResult.getResult();
                    final String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" counts as success; any other status, including
                    // null, is reported as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStatus = "1";
                        ToastUtils.showRes(R.string.str_pay_success);
                    } else {
                        payStatus = "2";
                        ToastUtils.showRes(R.string.str_pay_failed);
                    }
                    submitPayNotify();
                }
                break;
            }
        }
    };

    /**
     * Copies the current orderId and payStatus into the shared request. payMode is always "1",
     * whichever method was used.
     */
    public final void submitPayNotify() {
        payNotifyRequest.orderId = orderId;
        payNotifyRequest.status = payStatus;
        payNotifyRequest.payMode = "1";
        presenter.notifyPay(true, payNotifyRequest);
    }

    private void onPayEvent(EventMessage message) {
        // Events with any other tag are ignored; for wx_pay the data is cast to BaseResp, and
        // errCode 0 is the only success value.
        if ("wx_pay".equals(message.getTag())) {
            BaseResp baseResp = (BaseResp) message.getData();
            if (baseResp.errCode == 0) {
                payStatus = "1";
                ToastUtils.showRes(R.string.str_pay_success);
            } else {
                payStatus = "2";
                ToastUtils.showRes(R.string.str_pay_failed);
            }
            submitPayNotify();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void showMemberPayList(MemberPayListResponse response) {
        // A null or empty list leaves the previous gearList and gearId untouched.
        if (response.userVipGearsConfList != null && response.userVipGearsConfList.size() > 0) {
            gearList = response.userVipGearsConfList;
            adapter.submitList(gearList);
            // The first tier flagged selected == 1 sets gearId and price. If no tier is flagged,
            // gearId keeps its earlier value, which is 0 on first load.
            for (int i = 0; i < response.userVipGearsConfList.size(); i++) {
                if (response.userVipGearsConfList.get(i).selected == 1) {
                    gearId = response.userVipGearsConfList.get(i).id;
                    price = response.userVipGearsConfList.get(i).vipCurrentPrice;
                    break;
                }
            }
        }
    }

    @Override
    public void showPayOrder(PayOrderResponse response) {
        // Stored before launching the SDK because both result paths send it to the server through
        // submitPayNotify.
        orderId = response.orderId;
        // appPayResponse is a JSON string whose shape depends on payType; it is parsed into the
        // WeChat or Alipay payload class accordingly.
        if (payType.equals("0")) {
            WxPayResponse wxPayResponse = JsonHelper.fromJson(response.appPayResponse, WxPayResponse.class);
            payByWeChat(wxPayResponse);
        } else if (payType.equals("1")) {
            ZfbPayResponse zfbPayResponse = JsonHelper.fromJson(response.appPayResponse, ZfbPayResponse.class);
            payByAlipay(zfbPayResponse.body);
        }
    }

    @Override
    public void onPaySuccess() {
    }

    @Override
    public void onPayFailed() {
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void showPayNotify(PayNotifyResponse response) {
        // The notify response itself is not read; the handshake only triggers a user info reload,
        // which lands in showUserInfo.
        presenter.loadUserInfo();
    }


    @Override
    public void showUserInfo(UserDataResponse response) {
        UserModel.getInstance().saveAll(response);
        // Other listeners get the notify request, with its orderId and status, under the tag
        // pay_success_refresh_state.
        EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", payNotifyRequest));
    }

    /**
     * payV2 runs on a new thread so the blocking call stays off the calling thread; the result map
     * goes back through handler as message 1.
     */
    public void payByAlipay(final String orderInfo) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> apiResult = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = apiResult;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void payByWeChat(WxPayResponse payResponse) {
        try {
            String appId = payResponse.appid;
            // The SDK instance is created and registered with the appid taken from the server
            // payload, not a fixed value.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId, true);
            api.registerApp(appId);
            // A second install check through the SDK itself, in addition to the package scan done
            // before ordering.
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("请您先安装微信！");
                return;
            }
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = payResponse.partnerId;
            payReq.prepayId = payResponse.prepayId;
            payReq.nonceStr = payResponse.nonceStr;
            payReq.timeStamp = payResponse.timestamp;
            payReq.packageValue = payResponse.packageVal;
            payReq.sign = payResponse.sign;
            // Sends the signed request to WeChat; the outcome is later handled by onPayEvent under
            // the wx_pay tag.
            api.sendReq(payReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否安装支付宝
     */
    public static boolean isAlipayInstalled(Context context) {
        // Resolves a VIEW intent for the alipays scheme, and a null component means no installed
        // activity handles it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null; // 如果 componentName 不为 null，表示支付宝已安装
    }

    /**
     * 判断是否安装了微信
     *
     * @return true 已安装  flase 未安装
     */
    public static boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans the list of installed packages for an exact package name match; a null list is
        // treated as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
