/*
 * Runs the recharge screen, where a user buys a VIP gear (tab "1") or a coin gear (tab "2") and
 * pays with WeChat (payType "0") or Alipay (payType "1"). initData reads the extras written by
 * start, wires the listeners, subscribes to the event bus and asks the presenter for balance, coin
 * gears and VIP gears. Those answers arrive in the show callbacks. Confirming fills targetRequest
 * and creates an order, and showPayOrder hands the returned payload to the matching SDK. Both SDK
 * results set payState and end in submitPayNotify, and after the user reload showUserInfo either
 * closes or refreshes the screen.
 */
package com.rensatia.skits.ui.activity;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import bus.EventBus;
import bus.EventMessage;

import util.DateFormatUtils;
import util.JsonHelper;

import com.alipay.sdk.app.PayTask;
import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityPayCenterBinding;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.CoinPayTypeResponse;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;
import com.rensatia.skits.model.response.PayResult;
import com.rensatia.skits.model.response.WxPayResponse;
import com.rensatia.skits.model.response.ZfbPayResponse;
import com.rensatia.skits.ui.adapter.CoinTypeAdapter;
import com.rensatia.skits.ui.adapter.MemberTypeAdapter;
import com.rensatia.skits.ui.fragment.MemberPayFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.mvp.view.PayView2;

import java.util.List;
import java.util.Map;

import login.LoginCallbackManager;

import app.member.WalletPresenter;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import click.ClickGuard;

@SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "unchecked", "HandlerLeak", "NotifyDataSetChanged"})
public class PayCenterActivity extends BaseActivity<WalletPresenter, ActivityPayCenterBinding> implements PayView2 {


    // "1" means the VIP tab and "2" the coin tab. It decides which area is shown, which gear id
    // goes into the order and what payMode is sent in the notify.
    public String selectedTab = "1";
    // Starts as "0", so WeChat is used unless the Alipay row is tapped.
    public String payType = "0";
    public CoinTypeAdapter coinAdapter;
    public MemberTypeAdapter memberAdapter;
    // Id of the chosen coin gear. 0 means none has been chosen yet, and onPayTypeChanged then
    // takes the first gear.
    public int currentId = 0;
    // Id of the chosen VIP gear, with the same 0 rule as currentId.
    public int payId = 0;
    // Written by showPayOrder and read by submitPayNotify, so a notify always refers to the most
    // recent order.
    public String orderId = "";
    public boolean isEnough;
    public boolean isFromMovie;
    public String movieId;
    // "1" after a successful payment result and "2" after a failed one. It is empty until the
    // first result arrives.
    public String payState = "";
    public List<CoinPayTypeResponse.UserRechargeGearsConfListDTO> coinList;
    public List<MemberPayListResponse.UserVipGearsConfListDTO> memberList;
    public Disposable disposable;
    // One request object is reused for every press, and confirm overwrites each of its fields
    // before the order is created.
    public final PayOrderRequest targetRequest = new PayOrderRequest();
    // Reused for every notify and also posted on the bus by showUserInfo, so receivers get the
    // last notified order and status.
    public final PayNotifyRequest payNotifyRequest = new PayNotifyRequest();

    //支付宝支付结果回到主线程处理
    public final Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, which is the code payByAlipay sends.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                // Only resultStatus "9000" counts as success, and any other value, null included,
                // counts as failure. Either way the server is notified.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    payState = "1";
                    ToastUtils.showRes(R.string.pay_success);
                } else {
                    payState = "2";
                    ToastUtils.showRes(R.string.pay_failed);
                }
                submitPayNotify();
            }
        }
    };

    // Makes the two bracketed titles in the notice clickable links to the agreement pages, drawn
    // grey and without underline.
    public final void initAgreement() {
        SpannableString spannableString = new SpannableString("5、点击充值即表示您已阅读并同意《用户协议》和《隐私政策》");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getContext(), AppConfig.baseUrl + "app/xieyi/xieyi_app.html?companyName=演示企业&appName=示例应用&email=contact@mail.example&mobile=000-00000000&adress=示例地址", "用户协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#666666"));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getContext(), AppConfig.baseUrl + "app/xieyi/yinsi_app.html?companyName=演示企业&appName=示例应用&email=contact@mail.example&mobile=000-00000000&adress=示例地址", "隐私协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#666666"));
            }
        };
        // The offsets are character positions in the literal text: 《 sits at index 16 and 》 at 21,
        // so [16, 22) covers 《用户协议》, and [23, 29) covers 《隐私政策》. Editing the text means recounting
        // both ranges.
        spannableString.setSpan(userAgreementSpan, 16, 22, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(privacyPolicySpan, 23, 29, Spanned.SPAN_INTERMEDIATE);
        // The spans get no clicks without LinkMovementMethod. The transparent highlight hides the
        // press background.
        binding.span.setMovementMethod(LinkMovementMethod.getInstance());
        binding.span.setHighlightColor(Color.TRANSPARENT);
        binding.span.setText(spannableString);
    }

    @Override
    public ActivityPayCenterBinding createBinding() {
        return ActivityPayCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getHeaderTitle() {
        return "充值";
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void initViews(View view) {
        applyTransparentStatusBar();
    }


    // Extra keys must match those read in initData. selectedTab must be non-null, because initData
    // calls equals on it.
    public static void start(Context context, boolean isFromMovie, String payWord, String selectedTab, String movieId, boolean isEnough) {
        Intent intent = new Intent(context, PayCenterActivity.class);
        intent.putExtra("from", isFromMovie);
        intent.putExtra("tip", payWord);
        intent.putExtra("movieId", movieId);
        intent.putExtra("selectTab", selectedTab);
        intent.putExtra("isEnough", isEnough);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        initAgreement();
        backIv.setImageResource(R.drawable.ic_back_white);
        titleText.setTextColor(Color.parseColor("#ffffff"));
        selectedTab = getIntent().getStringExtra("selectTab");
        isFromMovie = getIntent().getBooleanExtra("from", false);
        movieId = getIntent().getStringExtra("movieId");
        // A missing extra counts as true. The value later picks the member tip text in
        // showMemberPayList.
        isEnough = getIntent().getBooleanExtra("isEnough", true);
        String payWord = getIntent().getStringExtra("tip");
        if (isFromMovie) {
            binding.coinTip.setVisibility(View.VISIBLE);
            binding.memberTip.setVisibility(View.VISIBLE);
            binding.coinTip.setText("解锁当集需要" + payWord + "看点");
        } else {
            binding.coinTip.setVisibility(View.GONE);
            binding.memberTip.setVisibility(View.GONE);
        }
        memberAdapter = new MemberTypeAdapter();
        binding.memberRy.setAdapter(memberAdapter);
        coinAdapter = new CoinTypeAdapter();
        binding.coinRy.setAdapter(coinAdapter);
        binding.memberAgree.setOnClickListener(this::onVipAgreementClick);
        binding.agreeCbLin.setOnClickListener(this::toggleAgreementCheck);
        // The listener is set before the radio button is checked below, so that check already runs
        // onPayTypeChanged and shows the right area.
        binding.titleRg.setOnCheckedChangeListener(this::onPayTypeChanged);
        if (selectedTab.equals("1")) {
            binding.memberCb.setChecked(true);
        } else {
            binding.coinCb.setChecked(true);
        }
        binding.wechatLin.setOnClickListener(this::onWechatSelected);
        binding.zfbLin.setOnClickListener(this::onAlipaySelected);
        memberAdapter.setOnItemClickListener(this::onVipGearClick);
        coinAdapter.setOnItemClickListener(this::onCoinGearClick);
        binding.payRightNow.setOnClickListener(this::onConfirmPayClick);
        // The subscription is kept so onDestroy can dispose it. onWxPayResult ignores every tag
        // except "wx_pay".
        disposable = EventBus.getInstance().subscribe(m -> {
            onWxPayResult(m);
        });
        // The labels are filled from the cached UserModel first, then the presenter loads fresh
        // data.
        updateUserInfoView();
        presenter.loadBalance(false);
        presenter.loadCoinPayTypes(false);
        presenter.loadMemberList(true);
    }

    @Override
    public void showCoinPayTypes(CoinPayTypeResponse coinPayTypeResponse) {
        // A null response or an empty gear list leaves coinList and the adapter untouched.
        if (coinPayTypeResponse != null) {
            if (!coinPayTypeResponse.userRechargeGearsConfList.isEmpty()) {
                coinList = coinPayTypeResponse.userRechargeGearsConfList;
                // The first gear is pre-selected. On the coin tab its id also becomes currentId,
                // so paying works without tapping a gear.
                coinList.get(0).selected = 1;
                if (selectedTab.equals("2")) {
                    currentId = coinList.get(0).id;
                }
                //移除 status 为 -1 的档位
                for (int i = 0; i < coinList.size(); i++) {
                    if (coinList.get(i).status == -1) {
                        coinList.remove(i);
                        // Stepping back rechecks the element that shifted into slot i. Statuses
                        // [1, -1, -1, 2] become [1, 2] rather than [1, -1, 2].
                        i--;
                    }
                }
                coinAdapter.submitList(coinList);
            }
        }
    }

    @Override
    public void showUserInfo(UserDataResponse userModel) {
        // Saves the reloaded user. Coming from a movie, it posts the last notify request and
        // closes. Otherwise it reloads the balance and the ID/VIP labels.
        UserModel.getInstance().saveAll(userModel);
        if (isFromMovie) {
            EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", payNotifyRequest));
            finish();
        } else {
            presenter.loadBalance(true);
            updateUserInfoView();
        }

    }


    // payV2 blocks until the payment UI finishes, so it runs on a new thread. The result map goes
    // to payResultHandler as message 1.
    public void payByAlipay(String data) {
        try {
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            Log.d("aliException", e.toString());
        }
    }

    @SensorsDataInstrumented
    private void toggleAgreementCheck(View v) {
        binding.agreeCb.setChecked(!binding.agreeCb.isChecked());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVipAgreementClick(View v) {
        WebViewActivity.start(getContext(), AppConfig.baseUrl + "app/xieyi/xieyi_vip_app.html?appName=示例应用&mobile=000-00000000", "会员服务协议");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPayTypeChanged(RadioGroup v, int checkedId) {
        // A gear id is filled in only when it is still 0 and its list is loaded, so a gear picked
        // earlier survives tab switches.
        if (checkedId == R.id.member_cb) {
            selectedTab = "1";
            binding.memberArea.setVisibility(View.VISIBLE);
            binding.coinArea.setVisibility(View.GONE);
            if (payId == 0 && memberList != null && !memberList.isEmpty()) {
                payId = memberList.get(0).id;
            }
        } else {
            selectedTab = "2";
            binding.memberArea.setVisibility(View.GONE);
            binding.coinArea.setVisibility(View.VISIBLE);
            if (currentId == 0 && coinList != null && !coinList.isEmpty()) {
                currentId = coinList.get(0).id;
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(v, checkedId);
    }

    @SensorsDataInstrumented
    private void onWechatSelected(View v) {
        payType = "0";
        binding.wxCb.setBackground(getDrawable(R.drawable.ic_cb_pay_sel));
        binding.zfbCb.setBackground(getDrawable(R.drawable.shape_cdcdcd_circle));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAlipaySelected(View v) {
        payType = "1";
        binding.zfbCb.setBackground(getDrawable(R.drawable.ic_cb_pay_sel));
        binding.wxCb.setBackground(getDrawable(R.drawable.shape_cdcdcd_circle));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Leaves exactly one selected flag set. Tapping position 2 of four gears gives flags [0, 0, 1,
    // 0] and makes payId the third gear's id.
    private void onVipGearClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < memberList.size(); i++) {
            if (position == i) {
                memberList.get(i).selected = 1;
            } else {
                memberList.get(i).selected = 0;
            }
        }
        payId = memberList.get(position).id;
        memberAdapter.notifyDataSetChanged();
    }

    private void onCoinGearClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < coinList.size(); i++) {
            if (position == i) {
                coinList.get(i).selected = 1;
            } else {
                coinList.get(i).selected = 0;
            }
        }
        currentId = coinList.get(position).id;
        coinAdapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onConfirmPayClick(View v) {
        //未登录时先走登录，登录成功后再跳转
        if (TextUtils.isEmpty(UserModel.getInstance().getToken()) && UserModel.getInstance().getMemberLogin()) {
            // This branch only registers the callback and creates no order. Running that callback
            // later opens the episode list and closes this screen.
            LoginCallbackManager.getInstance().register(new GotoMemberLoginCallback(this, "goto_member", getContext()));
        } else {
            if (!binding.agreeCb.isChecked()) {
                ToastUtils.show("请同意协议");
            } else {
                // Rapid repeat presses are dropped, so one tap creates at most one order.
                if (!ClickGuard.isFastClick()) {
                    targetRequest.type = selectedTab;
                    targetRequest.payType = payType;
                    targetRequest.sourceInfo = movieId;
                    if (isFromMovie) {
                        targetRequest.sourceType = "1";
                    } else {
                        targetRequest.sourceType = "2";
                    }
                    // The field is named vipGearId, but on the coin tab it carries the coin gear
                    // id.
                    if (selectedTab.equals("1")) {
                        targetRequest.vipGearId = payId + "";
                    } else {
                        targetRequest.vipGearId = currentId + "";
                    }
                    // The install check runs before any order is created. On return the click is
                    // tracked here, because the tracking call at the end is skipped.
                    if (payType.equals("0")) {
                        if (!MemberPayFragment.isWeChatInstalled(this)) {
                            ToastUtils.show("请您先安装微信！");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    } else {
                        if (!MemberPayFragment.isAlipayInstalled(this)) {
                            ToastUtils.show("请您先安装支付宝！");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    // The created order comes back in showPayOrder.
                    presenter.createPayOrder(true, targetRequest);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Builds a PayReq from the server-signed fields and hands it to WeChat. The result is handled
    // by onWxPayResult when a "wx_pay" message arrives on the bus.
    public void payByWechat(WxPayResponse wxPayResponse) {
        try {
            String appId = wxPayResponse.appid;
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId, true);
            msgApi.registerApp(appId);
            // Checked again after registering with the returned appid, because the earlier check
            // in onConfirmPayClick uses a different helper.
            if (!msgApi.isWXAppInstalled()) {
                ToastUtils.show("请您先安装微信！");
                return;
            }
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = wxPayResponse.partnerId;
            request.prepayId = wxPayResponse.prepayId;
            request.nonceStr = wxPayResponse.nonceStr;
            request.timeStamp = wxPayResponse.timestamp;
            request.packageValue = wxPayResponse.packageVal;
            request.sign = wxPayResponse.sign;
            msgApi.sendReq(request);
        } catch (Exception e) {
            //这里是当前页面引用微信尝试启动程序出现异常打印出来的内容
            Log.d("wxException", e.toString());
        }

    }

    @Override
    public void showBalance(BalanceResponse balanceResponse) {
        // Shows the server's remain value as-is after the label.
        binding.accountCoin.setText("账户余额:" + balanceResponse.remain);
    }

    // payMode takes the tab selected at notify time, not the tab selected when the order was
    // created. Once the notify is answered, loadUserInfo leads into showUserInfo, which either
    // closes this screen or refreshes the balance.
    public final void submitPayNotify() {
        payNotifyRequest.orderId = orderId;
        payNotifyRequest.status = payState;
        payNotifyRequest.payMode = selectedTab;
        presenter.notifyPay(true, payNotifyRequest);
    }

    @Override
    public void showPayNotify(PayNotifyResponse payNotifyResponse) {
        // The notify response content is not read. Any answer leads to a user reload, and
        // showUserInfo acts on that reload.
        presenter.loadUserInfo();
    }

    // Shows the user id and either the VIP end date or the non-VIP text. The end date counts only
    // when it is non-empty and not expired relative to the stored server time.
    public final void updateUserInfoView() {
        String vipTimeText;
        String showPhone = "用户ID：" + UserModel.getInstance().getUserid();
        binding.userid.setText(showPhone);
        if (!TextUtils.isEmpty(UserModel.getInstance().getVipEndDate())) {
            if (!DateFormatUtils.isExpired(UserModel.getInstance().getServerTime(), UserModel.getInstance().getVipEndDate())) {
                String vipDate = UserModel.getInstance().getVipEndDate();
                // Keeps only the first ten characters of the stored end date, so the date must be
                // at least that long.
                vipTimeText = "VIP到期时间：" + vipDate.substring(0, 10);
                binding.date.setText(vipTimeText);
            } else {
                binding.date.setText("您还不是VIP会员");
            }
        } else {
            binding.date.setText("您还不是VIP会员");
        }
    }

    @Override
    public void showPayOrder(PayOrderResponse payOrderResponse) {
        // orderId is stored before the SDK launches, so the later notify can name this order.
        // payType is read when the response arrives, not when the order was made.
        orderId = payOrderResponse.orderId;
        if (payType.equals("0")) {
            WxPayResponse wxPayResponse = JsonHelper.fromJson(payOrderResponse.appPayResponse, WxPayResponse.class);
            payByWechat(wxPayResponse);
        } else if (payType.equals("1")) {
            ZfbPayResponse zfbPayResponse = JsonHelper.fromJson(payOrderResponse.appPayResponse, ZfbPayResponse.class);
            String content = zfbPayResponse.body;
            payByAlipay(content);
        }
    }

    @Override
    public void showMemberPayList(MemberPayListResponse memberPayListResponse) {
        if (memberPayListResponse.userVipGearsConfList != null) {
            if (!memberPayListResponse.userVipGearsConfList.isEmpty()) {
                // isEnough true shows the server's vipGuide. False shows the fixed free-viewing
                // text.
                if (isEnough) {
                    binding.memberTip.setText(memberPayListResponse.vipGuide);
                } else {
                    binding.memberTip.setText("VIP免费观看");
                }
                memberList = memberPayListResponse.userVipGearsConfList;
                memberAdapter.submitList(memberList);
                // payId takes the first gear the server marks as selected, the one shown highlighted.
                for (int i = 0; i < memberPayListResponse.userVipGearsConfList.size(); i++) {
                    if (memberPayListResponse.userVipGearsConfList.get(i).selected == 1) {
                        payId = memberPayListResponse.userVipGearsConfList.get(i).id;
                        break;
                    }
                }
            }
        }
    }

    // errCode 0 counts as success and every other code as failure. Both send the notify, like the
    // Alipay path.
    private void onWxPayResult(EventMessage msg) {
        if ("wx_pay".equals(msg.getTag())) {
            BaseResp resp = (BaseResp) msg.getData();
            if (resp.errCode == 0) {
                payState = "1";
                ToastUtils.showRes(R.string.pay_success);
            } else {
                payState = "2";
                ToastUtils.showRes(R.string.pay_failed);
            }
            submitPayNotify();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops bus messages reaching this screen after it is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
