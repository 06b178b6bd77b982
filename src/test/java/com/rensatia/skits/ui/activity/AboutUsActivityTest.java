/*
 * Tests AboutUsActivity and AboutUsActivity2, both of which lead to WebViewActivity. The first
 * shows the version name and opens the user agreement page with a query appended. The second opens
 * the address typed into its field, with the surrounding spaces removed.
 */
package com.rensatia.skits.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;

import org.junit.Test;

import config.AppConfig;
import util.AppVersionUtils;

public class AboutUsActivityTest extends AppTestBase {

    @Test
    public void theUserAgreementOpensInTheWebPage() {
        Activity about = launch(AboutUsActivity.class, new Intent());
        assertNotNull(findText(about.getWindow().getDecorView(), "V" + AppVersionUtils.getVersionName()));
        click(about, "用户协议");
        WebViewActivity web = (WebViewActivity) next(about);
        String url = web.getIntent().getStringExtra("url");
        // Only the part before '?' is compared, because the query part varies; a URL without '?'
        // would make substring throw.
        assertEquals(AppConfig.baseUrl + "app/xieyi/xieyi_app.html", url.substring(0, url.indexOf('?')));
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        assertNotNull(findText(web.getWindow().getDecorView(), "用户协议"));
    }

    @Test
    public void theUrlPageOpensWhatIsTyped() {
        Activity page = launch(AboutUsActivity2.class, new Intent());
        ((EditText) page.findViewById(R.id.et)).setText(" " + AppConfig.baseUrl + "news/1.html ");
        click(page, "打开");
        WebViewActivity web = (WebViewActivity) next(page);
        assertEquals(AppConfig.baseUrl + "news/1.html", shadowOf(web.webView).getLastLoadedUrl());
    }
}
