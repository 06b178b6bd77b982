/*
 * Tests MainActivity's me tab under Robolectric. The activity is built through a controller kept
 * for the test, so that backToMain can pause and resume it to have the tab pick up a login,
 * payment or logout done on another screen or through the API. Tests click entries by view id and
 * check the texts shown, the toasts, and the intents recorded by Robolectric; closeMain tears the
 * activity down after each one.
 */
package com.rensatia.skits.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.ui.activity.AboutUsActivity;
import com.rensatia.skits.ui.activity.AccountDetailActivity;
import com.rensatia.skits.ui.activity.CoinPayRecordActivity;
import com.rensatia.skits.ui.activity.ConsumerRecordActivity;
import com.rensatia.skits.ui.activity.LoginActivity;
import com.rensatia.skits.ui.activity.LoginActivityTest;
import com.rensatia.skits.ui.activity.PayCenterActivity;
import com.rensatia.skits.ui.activity.SystemSettingActivity;
import com.rensatia.skits.ui.activity.WatchHistoryActivity;
import com.zenlenix.model.UserModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import util.AppVersionUtils;

public class HomeMeFragmentTest extends AppTestBase {
    /**
     * Set by meTab, which every test here calls first; closeMain uses it without a null check.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    /** The main screen on its 我的 tab, once the config is in. */
    private void meTab() {
        // setup creates, starts and resumes the activity, and visible attaches its window so that
        // shown-based text lookups find its views.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        main.findViewById(R.id.ll_me).performClick();
        await(() -> main.currentTab == 3 && UserModel.getInstance().getMemberLogin());
    }

    private void backToMain() {
        // Pausing and resuming runs onResume again, as a return from another screen would, and the
        // checks that follow expect the tab to show the new state.
        controller.pause().resume();
    }

    private void shows(String text) {
        await(() -> findText(main.getWindow().getDecorView(), text) != null);
    }

    private Intent clickAndNext(int id) {
        main.findViewById(id).performClick();
        // Robolectric only records the started intent, so each entry can be clicked and checked in
        // turn; the result is null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void meTabShowsTheUserAfterLogin() {
        meTab();
        shows("游客");
        shows("点击登录");
        main.findViewById(R.id.login2).performClick();
        Activity login = next(main);
        LoginActivityTest.loginThroughScreen(login, "13800000801");
        await(login::isFinishing);
        backToMain();
        // The expected name ends with the last four digits of the phone number used to log in.
        shows("用户0801");
        shows("ID:" + UserModel.getInstance().getUserid());
        shows("切换账号");
        assertEquals(View.GONE, main.findViewById(R.id.login2).getVisibility());
        assertNotNull(findText(main.getWindow().getDecorView(), "当前版本v" + AppVersionUtils.getVersionName()));
        assertNotNull(findText(main.getWindow().getDecorView(), "400-000-0000"));
        assertNotNull(findText(main.getWindow().getDecorView(), "开通会员，全站短剧免费看"));
        assertNotNull(findText(main.getWindow().getDecorView(), "开通会员"));
    }

    @Test
    public void aMemberSeesTheEndDateAndBalanceAfterPaying() {
        logIn("13800000802");
        meTab();
        shows("开通会员");
        ApiService api = ApiClient.getInstance().getApiService();
        // Each pair is an order type and a gear id. Each order is created and then reported paid
        // with status "1" straight through the API, so the tab only sees the result after
        // backToMain.
        for (String[] gear : new String[][]{{"1", "1"}, {"2", "11"}}) {
            PayOrderRequest order = new PayOrderRequest();
            order.type = gear[0];
            order.vipGearId = gear[1];
            order.payType = "0";
            PayNotifyRequest paid = new PayNotifyRequest();
            paid.orderId = api.createPayOrder(order).blockingFirst().getBody().orderId;
            paid.status = "1";
            api.notifyPay(paid).blockingFirst();
        }
        backToMain();
        // LocalDate.now() uses the JVM's clock, so the expected end date is seven days after the
        // day the test runs.
        shows(LocalDate.now().plusDays(7) + "到期");
        shows("立即查看");
        shows("60");
    }

    @Test
    public void buyVipWhileLoggedOutRunsAfterLogin() {
        meTab();
        shows("点击登录");
        // Tapping the member banner as a guest opens the login screen first. The pay screen is
        // started only after login finishes.
        main.findViewById(R.id.rl_member_bg).performClick();
        Activity login = next(main);
        assertEquals(LoginActivity.class, login.getClass());
        LoginActivityTest.loginThroughScreen(login, "13800000803");
        await(login::isFinishing);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        // The intent is launched so that the pay screen's selectedTab field can be read; it must
        // be "1".
        assertEquals("1", launch(PayCenterActivity.class, pay).selectedTab);
    }

    @Test
    public void loggedInTheEntriesOpenTheirScreens() {
        logIn("13800000804");
        meTab();
        shows("切换账号");
        Intent coins = clickAndNext(R.id.gotopay);
        assertEquals(PayCenterActivity.class.getName(), coins.getComponent().getClassName());
        // The coin entry opens the same pay screen, but with the selectTab extra set to "2".
        assertEquals("2", coins.getStringExtra("selectTab"));
        assertEquals(AccountDetailActivity.class.getName(), clickAndNext(R.id.goto_detail).getComponent().getClassName());
        assertEquals(CoinPayRecordActivity.class.getName(), clickAndNext(R.id.layout_pay_record).getComponent().getClassName());
        assertEquals(ConsumerRecordActivity.class.getName(), clickAndNext(R.id.layout_consumer).getComponent().getClassName());
        assertEquals(WatchHistoryActivity.class.getName(), clickAndNext(R.id.layout_history).getComponent().getClassName());
        assertEquals(SystemSettingActivity.class.getName(), clickAndNext(R.id.layout_settings).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), clickAndNext(R.id.layout_about_us).getComponent().getClassName());
        main.findViewById(R.id.layout_update).performClick();
        // The update check answers through a toast that arrives later, so the toast is awaited.
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerServiceDialsOnlyWithThePermission() {
        meTab();
        // Without CALL_PHONE, the tap opens the app's settings page and shows the toast. Once the
        // permission is granted, the same tap starts ACTION_DIAL for the service number.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, clickAndNext(R.id.layout_kf).getAction());
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent dial = clickAndNext(R.id.layout_kf);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void logoutFromSettingsReachesTheMeTab() {
        logIn("13800000805");
        String token = UserModel.getInstance().getToken();
        meTab();
        shows("用户0805");
        main.findViewById(R.id.layout_settings).performClick();
        Activity settings = next(main);
        click(settings, "退出登录");
        click(settings, "确定");
        await(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging out clears the local token.
        assertTrue(UserModel.getInstance().getToken().isEmpty());
        UserModel.getInstance().setToken(token);
        // Putting the old token back and getting "401" shows that the server ended the session
        // too. The token is then cleared again before the tab is checked.
        assertEquals("401", ApiClient.getInstance().getApiService().getUserInfo().blockingFirst().getCode());
        UserModel.getInstance().setToken("");
        backToMain();
        shows("点击登录");
        shows("游客");
    }
}
