/*
 * Checks two start-up duties of App: the analytics and crash SDKs are set up only once the privacy
 * consent flag is stored, and the CHANNEL meta-data value is split into ChannelConfig's three
 * fields.
 */
package com.zenlenix.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.rensatia.skits.AppTestBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import config.ChannelConfig;
import prefs.PreferenceStore;

/**
 * The app as the manifest creates it: the SDKs wait for the privacy consent, and the channel fills
 * ChannelConfig.
 */
public class AppTest extends AppTestBase {

    @Test
    public void sdksStartOnlyAfterConsent() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Without the consent flag, Sensors stays the empty implementation and Bugly gets no
        // context.
        App.initSdks(app);
        assertTrue(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        assertEquals(null, CrashReport.getContext());

        PreferenceStore.getInstance().putBoolean("app_protocol_agree", true);
        App.initSdks(app);
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
    }

    @Test
    public void channelFillsChannelConfig() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Edits the meta-data that Robolectric's package manager holds for the app, which
        // loadChannelInfo then reads.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The underscores split store_2_promo into channel store, type 2 and tag promo.
        metaData.putString("CHANNEL", "store_2_promo");
        app.loadChannelInfo();
        assertEquals("store", ChannelConfig.channel);
        assertEquals("2", ChannelConfig.channelType);
        assertEquals("promo", ChannelConfig.channelTag);
    }
}
