/*
 * WebView that configures itself in every constructor. It enables JavaScript, DOM storage, file
 * access and multiple windows, and turns off caching. It installs a chrome client that forwards
 * file-chooser requests to the host and a client that routes payment-scheme links. It exposes
 * JsBridge to page scripts as "android". Through the bridge, a page can ask for its location,
 * which LocationPermissionListener and LocationResultCallback answer, or for a code scan, which
 * starts a capture activity for a result. The constructor's context must implement BaseView, and
 * scanning also needs it to be an Activity.
 */
package com.zenlenix.view.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import base.BaseView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * @desc 自定义webview
 */

public class CustomWebView extends WebView {
    /**
     * Stored for the bridge and for URL handling; the inner client reads it through contextOf.
     */
    public Context context;

    public CustomWebView(@NonNull Context context) {
        super(context, null);
        this.context = context;
        initSettings();
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initSettings();
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        initSettings();
    }

    public static Context contextOf(CustomWebView view) {
        return view.context;
    }

    /**
     * Walks the installed package list looking for the hard-coded package name. Returns false when
     * the list is null or the name is absent.
     */
    public boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName
                        .equals("com.tencent.mm")) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Checks whether any activity resolves a VIEW intent for the alipays URI rather than looking
     * up a package; a null component means none does.
     */
    public boolean isAlipayInstalled(Context context) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");

        Intent it = new Intent(Intent.ACTION_VIEW, uri);

        ComponentName componentName = it.resolveActivity(context.getPackageManager());

        return componentName != null;

    }

    /**
     * Final so that a subclass cannot override a method the constructors call before the subclass
     * is initialised.
     */
    public final void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持在js中打开新窗口
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(false); // 关闭缩放
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setDomStorageEnabled(true); //支持Dom
        webSettings.setAllowFileAccess(true);  //支持文件打开
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(true); //多窗口
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The cast requires the context to implement BaseView, or construction throws
        // ClassCastException.
        this.setWebChromeClient(new FileChooserChromeClient((BaseView) context));
        this.setWebViewClient(new CustomWebViewClient());
        // Page scripts reach the bridge's @JavascriptInterface methods as window.android.
        addJavascriptInterface(new JsBridge(this, context), "android");
    }

    public static class FileChooserChromeClient extends WebChromeClient {
        public BaseView callback;
        public FileChooserChromeClient(BaseView callback) {
            this.callback = callback;
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.e("hagan", "onShowFileChooser");
            this.callback.openFileChooser(webView, filePathCallback, fileChooserParams);
            return true;
        }
    }
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || TextUtils.isEmpty(url)) {
                return false;
            }
            // A URL containing the tenpay prefix is loaded in this view with an empty header map,
            // and the same call is reported to JSHookAop.
            if (url.contains("https://wx.tenpay.com")) {
                HashMap<String, String> extraHeaders = new HashMap<>();
                view.loadUrl(url, extraHeaders);
                JSHookAop.loadUrl(view, url, extraHeaders);
                return true;
            }
            try {
                if (url.startsWith("weixin://")) {
                    if (url.startsWith("weixin://")) {
                        if (!isWeChatInstalled(contextOf(CustomWebView.this))) {
                            Toaster.show("没有安装微信~");
                            return true;
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // If starting the activity throws, for example when no activity handles the
                    // scheme, the catch below returns false.
                    contextOf(CustomWebView.this).startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:")) {
                    if (!isAlipayInstalled(contextOf(CustomWebView.this))) {
                        Toaster.show("没有安装支付宝~");
                        return true;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    contextOf(CustomWebView.this).startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            // 默认行为
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
    /**
     * Holds the view and context so that permission and location callbacks, which run later, can
     * reach them through the static getters.
     */
    public static class JsBridge {
        public CustomWebView webView;
        public Context context;
        public JsBridge(CustomWebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        public static Context getContext(JsBridge bridge) {
            return bridge.context;
        }

        public static CustomWebView getWebView(JsBridge bridge) {
            return bridge.webView;
        }

        /**
         * 开启定位
         */
        @JavascriptInterface
        public void getLocation() {
            // Requests fine and coarse location together. The answer goes to
            // LocationPermissionListener, which starts the location lookup on a grant.
            XXPermissions.with(context).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION).request(new LocationPermissionListener(this));
        }
        @JavascriptInterface
        public void scanCode() {
            // Asks for storage and camera together. When never is true the denial is permanent, so
            // the app's permission settings page is opened.
            XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    if (never) {
                        Toast.makeText(JsBridge.this.context, "被永久拒绝授权，请手动授予相机和存储权限", Toast.LENGTH_SHORT).show();
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(JsBridge.this.context, permissions);
                    } else {
                        Toast.makeText(JsBridge.this.context, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    // A partial grant has already been reported by onDenied; the scanner needs
                    // the camera.
                    if (!permissions.contains(Manifest.permission.CAMERA)) {
                        return;
                    }
                    // Opens the capture screen without its bottom bar and passes the config under
                    // the zxingConfig extra. Request code 273 identifies the scan result in the
                    // host activity's onActivityResult. The cast needs the context to be an
                    // Activity.
                    ZxingConfig config = new ZxingConfig();
                    config.setShowbottomLayout(false);
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("zxingConfig", config);
                    ((Activity) context).startActivityForResult(intent, 273);
                    Log.d("http-===", "h5调用扫码");
                }
            });
        }
    }
}
