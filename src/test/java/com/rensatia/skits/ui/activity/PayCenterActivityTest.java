/*
 * Tests PayCenterActivity's gear lists, agreement links, refusals and WeChat Pay flow. open()
 * builds the intent with the extras PayCenterActivity.start would put in it and waits until the
 * balance line holds a number; payWithWeChat ticks the agreement, picks WeChat and pays until an
 * order id exists; weChatAnswers then plays the SDK's answer into a newly built
 * WXPayEntryActivity. Tests listen on the EventBus around a payment to check the
 * pay_success_refresh_state message and its PayNotifyRequest, then read balance and history back
 * from the server. The static helpers are shared with MemberPayActivityTest.
 */
package com.rensatia.skits.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.wxapi.WXPayEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tuo.customview.VerificationCodeView;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.member.PaymentPresenter;
import app.member.WalletPresenter;
import app.mvp.view.PayView;
import app.mvp.view.PayView2;
import app.network.api.ApiClient;
import backend.BackendServer;
import bus.EventBus;
import bus.EventMessage;
import io.reactivex.disposables.Disposable;

/**
 * The pay center against the backend stand-in; WeChat Pay's answer comes through WXPayEntryActivity.
 */
public class PayCenterActivityTest extends AppTestBase {

    /** Logs in through the real /auth/app/login and keeps the user as the app does. */
    public static void login(String phone) {
        logIn(phone);
        // The user info is saved into UserModel so screens reading the nickname or user id see
        // this account.
        UserModel.getInstance().saveAll(ApiClient.getInstance().getApiService().getUserInfo().blockingFirst().getBody());
    }

    /** An order of this gear (type "1" VIP, "2" coins) that the test itself reports paid. */
    static void buy(String type, String gearId) {
        PayOrderRequest order = new PayOrderRequest();
        order.type = type;
        order.payType = "0";
        order.vipGearId = gearId;
        PayNotifyRequest paid = new PayNotifyRequest();
        // The order is created first so the notification can name its id; blocking keeps both
        // calls done before the method returns.
        paid.orderId = ApiClient.getInstance().getApiService().createPayOrder(order).blockingFirst().getBody().orderId;
        paid.status = "1";
        paid.payMode = type;
        ApiClient.getInstance().getApiService().notifyPay(paid).blockingFirst();
    }

    /** Pulls the list up for its next page. */
    static boolean loadMore(Activity activity, int refreshId) {
        // The boolean tells whether a load was started; tests read false as no further page.
        boolean started = ((SmartRefreshLayout) activity.findViewById(refreshId)).autoLoadMore();
        await(() -> true);
        return started;
    }

    static int rows(Activity activity, int listId) {
        // Counts the adapter's items, so rows loaded but not laid out still count.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** As PayCenterActivity.start builds it. */
    static PayCenterActivity open(boolean fromMovie, String tip, String tab, String movieId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class);
        intent.putExtra("from", fromMovie).putExtra("tip", tip).putExtra("movieId", movieId)
                .putExtra("selectTab", tab).putExtra("isEnough", true);
        PayCenterActivity activity = launch(PayCenterActivity.class, intent);
        // The balance line starts as the bare label "账户余额:", so any longer text means the balance
        // has arrived.
        await(() -> ((TextView) activity.findViewById(R.id.account_coin)).length() > "账户余额:".length());
        return activity;
    }

    static boolean shown(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the gear row showing this text. */
    private static void clickRow(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        // Climbs to the direct child of the RecyclerView, the row whose click selects the gear.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature("00")};
        // A package named com.tencent.mm is registered with the shadow package manager so the app
        // finds WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Ticks the agreement, pays with WeChat and waits for the order to reach the WeChat SDK. */
    static void payWithWeChat(PayCenterActivity activity) {
        activity.findViewById(R.id.agree_cb_lin).performClick();
        activity.findViewById(R.id.wechat_lin).performClick();
        click(activity, "立即支付");
        // orderId stays "" until the order request finishes, so a non-empty value means the order
        // reached the payment step.
        await(() -> !activity.orderId.isEmpty());
    }

    /** WeChat's answer, handed to the app's WXPayEntryActivity as the OpenSDK hands it. */
    public static void weChatAnswers(int errCode) {
        // setup() runs create, start and resume before onResp is called directly with the answer.
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.get().onResp(resp);
        // The entry activity must finish itself after the answer; the controller then tears it
        // down so it does not linger into later steps.
        assertTrue(entry.get().isFinishing());
        entry.pause().stop().destroy();
    }

    @Test
    public void showsVipAndCoinGearsWithoutDisabledOnes() {
        // The VIP tab lists the 7, 30 and 90-day gears and the 超值 tag, and shows the user id and
        // non-VIP state; coin gears appear only after switching tabs, the VIP gears then leave,
        // and 198元 must not be listed.
        login("13800010001");
        PayCenterActivity activity = open(false, "", "1", "");
        await(() -> shown(activity, "30天VIP"));
        assertTrue(shown(activity, "7天VIP") && shown(activity, "90天VIP") && shown(activity, "超值"));
        assertTrue(shown(activity, "用户ID：" + UserModel.getInstance().getUserid()));
        assertTrue(shown(activity, "您还不是VIP会员"));
        assertNull(findText(activity.getWindow().getDecorView(), "60点"));

        click(activity, "充值看点");
        await(() -> shown(activity, "60点"));
        assertTrue(shown(activity, "300点+送30点") && shown(activity, "980点+送200点") && shown(activity, "98元"));
        assertNull(findText(activity.getWindow().getDecorView(), "198元"));
        assertNull(findText(activity.getWindow().getDecorView(), "30天VIP"));
    }

    @Test
    public void aGearListThatFailsToLoadIsNotReportedAsPaid() {
        // Both presenters get a failing getVipGears; each view must see only showProgress and then
        // dismissLoading, with no call that reports a payment.
        List<String> calls = new ArrayList<>();
        WalletPresenter wallet = new WalletPresenter();
        wallet.attach(recordingView(PayView2.class, calls));
        PaymentPresenter payment = new PaymentPresenter();
        payment.attach(recordingView(PayView.class, calls));
        failNext("getVipGears");
        wallet.loadMemberList(true);
        failNext("getVipGears");
        payment.loadMemberList(true);
        // The two loads finish asynchronously, so both dismissals are awaited before the full call
        // list is compared.
        await(() -> calls.stream().filter("dismissLoading"::equals).count() == 2);
        assertEquals(Arrays.asList("showProgress", "showProgress", "dismissLoading", "dismissLoading"), calls);
    }

    @Test
    public void unpaidAnswerShowsFailureAndCreditsNothing() {
        // A cancelled WeChat payment toasts, finishes the pay center and posts a refresh message
        // with status "2", while the server keeps a zero balance and no recharge history.
        login("13800010002");
        weChatInstalled();
        PayCenterActivity activity = open(true, "10", "2", "101");
        assertTrue(shown(activity, "解锁当集需要10看点"));
        await(() -> shown(activity, "60点"));
        List<EventMessage> bus = new ArrayList<>();
        // Subscribed before paying so the message posted during weChatAnswers is caught; disposed
        // in finally so a failing assertion does not leave a subscriber on the shared bus.
        Disposable listening = EventBus.getInstance().subscribe(bus::add);
        try {
            payWithWeChat(activity);
            weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
            assertEquals(activity.getString(0x7f1000d9), ShadowToast.getTextOfLatestToast());
            await(activity::isFinishing);
        } finally {
            listening.dispose();
        }
        EventMessage refresh = bus.stream().filter(m -> "pay_success_refresh_state".equals(m.getTag())).findFirst().orElseThrow();
        assertEquals("2", ((PayNotifyRequest) refresh.getData()).status);
        assertEquals("0", ApiClient.getInstance().getApiService().getRechargeBalance().blockingFirst().getBody().remain);
        assertTrue(ApiClient.getInstance().getApiService().getRechargeHistory(1, 10).blockingFirst().getBody().isEmpty());
    }

    @Test
    public void paidAnswerNotifiesAndBalanceGrows() {
        // Paying the "300点+送30点" gear posts wx_pay and a refresh message with status "1" and the
        // activity's order id; a new pay center then shows 330, the 300 plus the 30 bonus.
        login("13800010003");
        weChatInstalled();
        PayCenterActivity activity = open(true, "10", "2", "101");
        await(() -> shown(activity, "300点+送30点"));
        clickRow(activity, "300点+送30点");
        List<EventMessage> bus = new ArrayList<>();
        Disposable listening = EventBus.getInstance().subscribe(bus::add);
        try {
            payWithWeChat(activity);
            weChatAnswers(PayResp.ErrCode.ERR_OK);
            assertEquals(activity.getString(0x7f1000da), ShadowToast.getTextOfLatestToast());
            await(activity::isFinishing);
        } finally {
            listening.dispose();
        }
        assertTrue(bus.stream().anyMatch(m -> "wx_pay".equals(m.getTag())));
        EventMessage refresh = bus.stream().filter(m -> "pay_success_refresh_state".equals(m.getTag())).findFirst().orElseThrow();
        assertEquals("1", ((PayNotifyRequest) refresh.getData()).status);
        assertEquals(activity.orderId, ((PayNotifyRequest) refresh.getData()).orderId);

        PayCenterActivity again = open(false, "", "2", "");
        await(() -> shown(again, "账户余额:330"));
    }

    @Test
    public void vipHighlightedAfterSwitchingFromCoinsIsPaidAndShown() {
        // Opened on coins and switched to VIP, the 30-day gear is paid without clicking a row;
        // unlike the runs opened from a movie, the activity stays open and shows an expiry 30 days
        // from today.
        login("13800010004");
        weChatInstalled();
        PayCenterActivity activity = open(false, "", "2", "");
        await(() -> shown(activity, "60点"));
        click(activity, "开通会员");
        await(() -> shown(activity, "30天VIP"));
        payWithWeChat(activity);
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        String expiry = LocalDate.now().plusDays(30).toString();
        await(() -> shown(activity, "VIP到期时间：" + expiry));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenAndPayIsRefusedWithoutAgreementOrPayApp() {
        login("13800010005");
        PayCenterActivity activity = open(false, "", "1", "");
        click(activity, "《会员服务协议》");
        assertWebPage(activity, "会员服务协议", "app/xieyi/xieyi_vip_app.html");
        TextView span = activity.findViewById(R.id.span);
        // links[0] is the user agreement and links[1] the privacy policy, in the order they appear
        // in the span text.
        ClickableSpan[] links = ((Spanned) span.getText()).getSpans(0, span.length(), ClickableSpan.class);
        links[0].onClick(span);
        assertWebPage(activity, "用户协议", "app/xieyi/xieyi_app.html");
        links[1].onClick(span);
        assertWebPage(activity, "隐私协议", "app/xieyi/yinsi_app.html");

        click(activity, "立即支付");
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.agree_cb_lin).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(activity, "立即支付");
        assertEquals("请您先安装微信！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.zfb_lin).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(activity, "立即支付");
        assertEquals("请您先安装支付宝！", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.orderId);
    }

    private static void assertWebPage(Activity from, String title, String path) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // The URL must begin with the server base from the skits.server system property followed
        // by the page path.
        assertTrue(intent.getStringExtra("url").startsWith(System.getProperty("skits.server") + path));
    }

    @Test
    public void guestIsSentToLoginAndThenToTheSeries() {
        // With setMemberLogin(1), paying starts LoginActivity instead of making an order; after
        // logging in there, charge_login_success is posted, and the pay center finishes and starts
        // EpisodeListActivity for series 101.
        UserModel.getInstance().setMemberLogin(1);
        PayCenterActivity activity = open(true, "10", "2", "101");
        activity.findViewById(R.id.agree_cb_lin).performClick();
        click(activity, "立即支付");
        assertEquals("", activity.orderId);
        Activity login = next(activity);
        assertTrue(login instanceof LoginActivity);

        List<EventMessage> bus = new ArrayList<>();
        Disposable listening = EventBus.getInstance().subscribe(bus::add);
        try {
            ((EditText) login.findViewById(R.id.phone_input)).setText("13800010006");
            ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
            click(login, "获取验证码");
            await(() -> BackendServer.lastCode("13800010006") != null);
            ((VerificationCodeView) login.findViewById(R.id.icv)).getEditText().setText(BackendServer.lastCode("13800010006"));
            await(activity::isFinishing);
        } finally {
            listening.dispose();
        }
        assertTrue(bus.stream().anyMatch(m -> "charge_login_success".equals(m.getTag())));
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("101", series.getStringExtra("movieId"));
    }
}
