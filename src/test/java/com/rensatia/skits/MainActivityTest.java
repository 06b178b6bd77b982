/*
 * Tests MainActivity launched directly. Clicking the bottom bar texts switches both currentTab and
 * the pager, and a bus message returns to the first tab. The common config from the backend is
 * stored in UserModel. A failed config request makes the presenter call only hideLoading on its
 * view. Confirming the expired-login dialog clears the token and opens LoginActivity.
 */
package com.rensatia.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rensatia.skits.ui.activity.LoginActivity;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.member.AppConfigPresenter;
import app.mvp.view.AppConfigView;
import bus.EventBus;
import bus.EventMessage;

/**
 * The main screen: its four tabs, the start-up config, and the token dialog on a 401.
 */
public class MainActivityTest extends AppTestBase {

    private MainActivity launchMain() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void bottomBarSwitchesTheTabs() {
        MainActivity main = launchMain();
        // vp2 is the pager whose current item must follow each tab click.
        ViewPager pager = main.findViewById(R.id.vp2);
        click(main, "剧场");
        assertEquals(1, main.currentTab);
        assertEquals(1, pager.getCurrentItem());
        click(main, "我的");
        assertEquals(3, pager.getCurrentItem());
        // This message tag must bring both the tab index and the pager back to 0.
        EventBus.getInstance().post(new EventMessage("set_home_chosen_fragment_selected", ""));
        assertEquals(0, main.currentTab);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void commonConfigIsStoredInUserModel() {
        launchMain();
        // A non-empty service phone is the sign that the config has arrived; the countdown of 5
        // and member login come from that same answer.
        await(() -> !UserModel.getInstance().getKefuPhone().isEmpty());
        assertEquals(5, UserModel.getInstance().getCountDownTime());
        assertTrue(UserModel.getInstance().getMemberLogin());
    }

    @Test
    public void aFailedConfigRequestLeavesNoLoadingShown() {
        List<String> calls = new ArrayList<>();
        AppConfigPresenter config = new AppConfigPresenter();
        config.attach(recordingView(AppConfigView.class, calls));
        // Only this one getAppConfig call fails. The recording view collects the names of the view
        // methods the presenter calls, and exactly one name, hideLoading, is expected.
        failNext("getAppConfig");
        config.getCommonConfig(false);
        await(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("hideLoading"), calls);
    }

    @Test
    public void staleTokenShowsTheTokenDialogWhichOpensLogin() {
        MainActivity main = launchMain();
        await(() -> !UserModel.getInstance().getKefuPhone().isEmpty());
        // The backend does not know this token, so the request made on the login message gets the
        // 401 that shows the dialog.
        UserModel.getInstance().setToken("stale-token");
        EventBus.getInstance().post(new EventMessage("login_or_logout_success", ""));
        await(() -> findText(main.getWindow().getDecorView(), "登录已过期，是否重新登录") != null);
        click(main, "确定");
        assertEquals("", UserModel.getInstance().getToken());
        // LoginActivity is started through the application context, so the start is read from the
        // application's shadow rather than from main.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
