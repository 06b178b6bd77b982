/*
 * Exercises the JavaScript bridge and file input of the web page screen. Without permissions, a
 * file request opens the app's settings page and gets a null answer. Once permissions are granted,
 * the bridge sends the last known location and a scan result back as JavaScript calls, and a file
 * request opens the picture library's selector.
 */
package com.zenlenix.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebChromeClient;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.ui.activity.ConstructionUnitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomWebViewTest extends AppTestBase {

    @Test
    public void thePageGetsTheLocationAndTheScanResult() {
        ConstructionUnitActivity page = launch(ConstructionUnitActivity.class, new Intent());
        assertEquals("file:///android_asset/debug/index.html", shadowOf(page.webView).getLastLoadedUrl());
        // The page reaches this bridge under the name android.
        CustomWebView.JsBridge bridge = (CustomWebView.JsBridge) shadowOf(page.webView).getJavascriptInterface("android");
        List<Uri[]> files = new ArrayList<>();
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        chrome.onShowFileChooser(page.webView, files::add, null);
        // No permission has been granted yet, so the chooser sends the user to the app's details
        // settings instead.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        LocationManager manager = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        bridge.getLocation();
        // The location answer is waited for rather than read at once, as it may be evaluated after
        // getLocation returns.
        await(() -> shadowOf(page.webView).getLastEvaluatedJavascript() != null);
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:receiveData('") && js.contains("\"latitude\":31.5") && js.contains("\"longitude\":121.25"));
        bridge.scanCode();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "a\"b"));
        // The last script is still the receiveData call until the scan answer arrives, hence the
        // wait on its prefix.
        await(() -> shadowOf(page.webView).getLastEvaluatedJavascript().startsWith("javascript:resultScanCodeOne"));
        // The quote inside a"b comes back escaped within a quoted JSON string, so it cannot end
        // the script's argument early.
        assertEquals("javascript:resultScanCodeOne(\"a\\\"b\")", shadowOf(page.webView).getLastEvaluatedJavascript());
        chrome.onShowFileChooser(page.webView, files::add, null);
        assertTrue(shadowOf(page).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
    }

    @Test
    public void refusedPermissionsAnswerThePagesFileInput() {
        ConstructionUnitActivity page = launch(ConstructionUnitActivity.class, new Intent());
        List<Uri[]> files = new ArrayList<>();
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, files::add, null);
        // Refusal still answers the callback, with exactly one null, so the page's file input is
        // not left pending.
        assertEquals(1, files.size());
        assertNull(files.get(0));
    }
}
