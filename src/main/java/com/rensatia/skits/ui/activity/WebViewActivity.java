/*
 * Shows one web page on its own screen. start() puts the URL and title into the launching Intent,
 * and initData() builds a CustomWebView at runtime, stretches it to the container's height, sets
 * the title and loads the URL. Both the system back key and the title bar's back icon first step
 * back through the page's own history and leave the screen only when there is none. onBackPressed,
 * onBackClick and onDestroy all use the webView field, so they rely on initData having created it
 * first.
 */
package com.rensatia.skits.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.webview.CustomWebView;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityWebViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import base.BaseView;

import presenter.WebViewPresenter;

public class WebViewActivity extends BaseActivity<WebViewPresenter, ActivityWebViewBinding> implements BaseView {

    /**
     * Created in initData rather than inflated from the layout, so it stays null until initData
     * runs.
     */
    public CustomWebView webView;

    /**
     * The extra keys "url" and "title" must match the keys initData reads back.
     */
    public static void start(Context activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public ActivityWebViewBinding createBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onBackPressed() {
        // While the page has history, the key press is consumed so the user walks back through
        // visited pages before the activity closes.
        if (webView.canGoBack()) {
            //返回上一页面
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the children detaches the runtime web view from the layout when the activity is
        // destroyed; it is then released.
        if (binding != null){
            binding.contentLayout.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void initData() {
        webView = new CustomWebView(this);
        binding.contentLayout.addView(webView);
        // The cast relies on contentLayout being a LinearLayout, because addView gave the child
        // that parent's default params. Their height is then forced to MATCH_PARENT so the page
        // fills the container.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(layoutParams);
        // Expects the url extra that start() supplies, and hands it straight to Log.d and loadUrl.
        String url = getIntent().getStringExtra("url");
        Log.d("http-===", url);
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        // The title bar's back icon gets the same history-first behaviour as the back key.
        backIv.setOnClickListener(this::onBackClick);
        // Right after the load starts, the same view and URL are passed to the Sensors Data JS
        // bridge hook.
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);

    }

    @Override
    public void initViews(View view) {
        // The status bar is made transparent first and then tinted with the white color resource.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void openFileChooser(WebView webView, final ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
        // No picker on this screen: the page's request is answered with no file.
        callback.onReceiveValue(null);
    }

    /**
     * Unlike onBackPressed, this calls finish() directly, and it reports the click to Sensors Data
     * whichever branch ran.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // 如果页面可以返回
        if (webView.canGoBack()) {
            // 返回页面的上一个地址
            webView.goBack();
        } else {
            // 否则返回上一页
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
