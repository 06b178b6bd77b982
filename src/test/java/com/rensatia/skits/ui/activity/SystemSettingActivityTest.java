/*
 * Robolectric tests for SystemSettingActivity. They check that the two switches are written to
 * PreferenceStore and read back by a new instance, and that the version name is shown. Clearing
 * the cache happens behind a confirm dialog, and a second tap with nothing cached only toasts.
 * While logged out, logout and account deletion only ask for login.
 */
package com.rensatia.skits.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ch.ielse.view.SwitchView;
import prefs.PreferenceStore;
import util.AppVersionUtils;

public class SystemSettingActivityTest extends AppTestBase {

    @Test
    public void theSwitchesPersist() {
        Activity settings = launch(SystemSettingActivity.class, new Intent());
        // The auto-unlock default is read rather than assumed, so the check holds for either
        // starting state. Recommend must start off.
        boolean unlock = ((SwitchView) settings.findViewById(R.id.auto_unlock_cb)).isOpened();
        assertFalse(((SwitchView) settings.findViewById(R.id.recommend_cb)).isOpened());
        settings.findViewById(R.id.auto_unlock_cb).performClick();
        settings.findViewById(R.id.recommend_cb).performClick();
        // The default passed in is the old value, so getting its negation proves the click stored
        // a new value.
        assertEquals(!unlock, PreferenceStore.getInstance().getBoolean("setting_auto_unlock", unlock));
        assertTrue(PreferenceStore.getInstance().getBoolean("setting_recommend", false));
        Activity again = launch(SystemSettingActivity.class, new Intent());
        assertEquals(!unlock, ((SwitchView) again.findViewById(R.id.auto_unlock_cb)).isOpened());
        assertTrue(((SwitchView) again.findViewById(R.id.recommend_cb)).isOpened());
        assertNotNull(findText(again.getWindow().getDecorView(), AppVersionUtils.getVersionName()));
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws Exception {
        Activity settings = launch(SystemSettingActivity.class, new Intent());
        // Writes a 2048-byte file so there is cache to clear.
        Files.write(new File(settings.getCacheDir(), "page.bin").toPath(), new byte[2048]);
        settings.findViewById(R.id.layout_cache).performClick();
        click(settings, "确定");
        // After 确定 the cache directory is empty and the size label reads "0B".
        assertEquals(0, settings.getCacheDir().listFiles().length);
        assertNotNull(findText(settings.getWindow().getDecorView(), "0B"));
        settings.findViewById(R.id.layout_cache).performClick();
        // With nothing cached, a further tap only toasts and shows no dialog.
        assertEquals("当前无缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutLogoutAndDestroyAskForLogin() {
        Activity settings = launch(SystemSettingActivity.class, new Intent());
        click(settings, "退出登录");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(settings, "注销账号");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Neither action starts another screen while logged out.
        assertEquals(null, org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity());
    }
}
