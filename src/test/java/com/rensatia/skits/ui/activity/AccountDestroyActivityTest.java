/*
 * Logs in a fresh phone, goes from the settings screen to the account deletion screen, and checks
 * the terms page loaded in its footer web view. Applying before agreeing only shows a toast.
 * Agreeing, applying and then clicking "返回首页" clears the token, starts MainActivity and finishes
 * the screen.
 */
package com.rensatia.skits.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;

public class AccountDestroyActivityTest extends AppTestBase {

    @Test
    public void agreeingThenConfirmingLogsOutToTheMainScreen() {
        logIn("13800000821");
        Activity settings = launch(SystemSettingActivity.class, new Intent());
        click(settings, "注销账号");
        Activity destroy = next(settings);
        // The terms WebView is the first child of footerLayout.
        WebView terms = (WebView) ((ViewGroup) destroy.findViewById(R.id.footerLayout)).getChildAt(0);
        assertTrue(shadowOf(terms).getLastLoadedUrl().startsWith(AppConfig.baseUrl + "app/xieyi/zhuxiao_app.html"));
        click(destroy, "申请注销");
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        // The agreement control has no text to find, so it is clicked by its id.
        destroy.findViewById(R.id.optionsLayout).performClick();
        click(destroy, "申请注销");
        click(destroy, "返回首页");
        assertTrue(UserModel.getInstance().getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(destroy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(destroy.isFinishing());
    }
}
