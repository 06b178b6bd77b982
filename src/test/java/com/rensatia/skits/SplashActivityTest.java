/*
 * Tests SplashActivity launched by its launcher intent. Refusing consent finishes it without
 * sending a start report, storing app_protocol_agree or starting anything. Agreeing stores the
 * flag, sends a report marked reInstall with channel "official", and starts MainActivity. A second
 * launch skips the consent dialog and sends reInstall false. When the user data fails to load, a
 * retry text appears, and clicking it after the backend address is restored loads the guest user.
 */
package com.rensatia.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rensatia.skits.model.request.AppStartRequest;
import com.zenlenix.model.UserModel;

import org.junit.Test;

import app.network.api.ApiClient;
import backend.BackendServer;
import config.AppConfig;
import prefs.PreferenceStore;

/**
 * The launcher: the privacy consent first, then the start report and the main screen.
 */
public class SplashActivityTest extends AppTestBase {

    private Activity launchSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setClassName("com.rensatia.skits", "com.rensatia.skits.SplashActivity");
        return launch(SplashActivity.class, launcher);
    }

    @Test
    public void refusingClosesTheAppAndSendsNothing() {
        // The backend keeps every start report across tests, so each test counts them first and
        // compares only those made after this point.
        int reports = BackendServer.starts().size();
        Activity splash = launchSplash();
        click(splash, "不同意");
        await(splash::isFinishing);
        assertEquals(reports, BackendServer.starts().size());
        assertFalse(PreferenceStore.getInstance().getBoolean("app_protocol_agree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingReportsTheInstallAndOpensTheMainScreen() {
        int reports = BackendServer.starts().size();
        Activity splash = launchSplash();
        click(splash, "同意");
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceStore.getInstance().getBoolean("app_protocol_agree", false));
        // The first report after the count belongs to this launch.
        AppStartRequest report = BackendServer.starts().get(reports);
        assertTrue(report.reInstall);
        assertEquals("official", report.linkChannelCode);

        // app_protocol_agree is now stored, so the dialog does not show and the start report is
        // sent at once.
        Activity again = launchSplash();
        assertNull(findText(again.getWindow().getDecorView(), "同意"));
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertFalse(BackendServer.starts().get(reports + 1).reInstall);
    }

    @Test
    public void failedUserDataShowsTheErrorWithRetry() {
        String backend = AppConfig.baseUrl;
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        // The unreachable address together with the cleared instance makes the user-data request
        // fail, so "重新加载" appears.
        ApiClient.instance = null;
        Activity splash = launchSplash();
        click(splash, "同意");
        await(() -> findText(splash.getWindow().getDecorView(), "重新加载") != null);

        // The address is restored and the instance cleared again, so the retry reaches the
        // backend, which returns the nickname the test waits for.
        AppConfig.baseUrl = backend;
        ApiClient.instance = null;
        click(splash, "重新加载");
        await(() -> "游客".equals(UserModel.getInstance().getNickName()));
    }
}
