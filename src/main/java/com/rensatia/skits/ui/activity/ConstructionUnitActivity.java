/*
 * Hosts a local HTML page from the assets in a web view created in code and links it to native
 * features. When the page asks for a file, its callback is stored, camera and storage permissions
 * are requested, and once they are granted a single-image gallery picker opens. The picker's
 * result or cancel, or a permission denial, then answers the stored callback. A scan result that
 * arrives in onActivityResult with request code 273 is passed to the page by calling its
 * resultScanCodeOne function. Back moves through the web view's history before it leaves the
 * screen.
 */
package com.rensatia.skits.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import common.ImageLoader;
import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.webview.CustomWebView;
import com.rensatia.skits.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rensatia.skits.databinding.ActivityConstructionUnitBinding;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import base.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import presenter.WebViewPresenter;

public class ConstructionUnitActivity extends BaseActivity<WebViewPresenter, ActivityConstructionUnitBinding>
        implements BaseView {

    /**
     * Created in initData and then used by back handling, script calls and onDestroy.
     */
    public CustomWebView webView;

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public ActivityConstructionUnitBinding createBinding() {
        return ActivityConstructionUnitBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        webView = new CustomWebView(this);
        binding.contentLayout.addView(webView);

        final String url = "file:///android_asset/debug/index.html";
        webView.loadUrl(url);
        // The analytics hook receives the same view and URL that the web view loads.
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }


    /**
     * These hold the page's pending file callbacks; when a result arrives, each non-null one is
     * answered once and then set to null.
     */
    public ValueCallback<Uri[]> uploadCallbackArray;
    public ValueCallback<Uri> uploadCallback;

    @Override
    public void openFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.e("FileChooser", "openFileChooser5CallBack");
        // The callback is stored before permissions are requested, because the permission and
        // picker callbacks that answer it run later.
        this.uploadCallbackArray = filePathCallback;
        requestPermissions();
    }


    public final void requestPermissions() {
        // Both permissions are asked for in one request, and onGranted opens the picker without
        // checking allGranted.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // With both refused no picker opens, so the page's file input is answered
                        // with no file and can be used again.
                        if (permissions.size() == 2) {
                            clearUploadCallbacks();
                        }
                        if (doNotAskAgain) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            Toast.makeText(ConstructionUnitActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            // The settings screen opens with the denied list, and the return skips
                            // the plain-denial toast below.
                            XXPermissions.startPermissionActivity(ConstructionUnitActivity.this, permissions);
                            return;
                        }
                        Toast.makeText(ConstructionUnitActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        Log.d("http-===", "h5调用相机");
                        openImagePicker();
                    }
                });
    }

    public final void openImagePicker() {
        // The gallery is limited to images, allows one selection and uses the app's shared image
        // engine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(ImageLoader.getImageEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        clearUploadCallbacks();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With one selection allowed, only the first item is read, and its path is
                        // parsed into the Uri passed to whichever callback is pending.
                        Uri uri = Uri.parse(result.get(0).getPath());
                        Uri[] uris = new Uri[]{uri};
                        // Each callback is set to null right after it is answered, so it can't
                        // receive a second value.
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(uri);
                            uploadCallback = null;
                        }
                        if (uploadCallbackArray != null) {
                            uploadCallbackArray.onReceiveValue(uris);
                            uploadCallbackArray = null;
                        }
                    }
                });
    }

    /**
     * On cancel or a permission denial, any pending callback is answered with null so the page's
     * file input is released, and both fields are cleared.
     */
    public final void clearUploadCallbacks() {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 273 with RESULT_OK is handled, and the scanned text is read from the
        // codedContent extra.
        if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                Log.d("scan==code", result);

                // the scanned text is passed as a quoted JS string literal
                String finalJS = "javascript:resultScanCodeOne(" + JSONObject.quote(result) + ")";
                // Posting queues the script on the view's UI thread so it runs after
                // onActivityResult returns.
                webView.post(() -> evaluateScript(finalJS));
            }
        }
    }

    private void evaluateScript(String js) {
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 这里可以获取JavaScript的返回值
            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the web view, and closes the activity only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the web view that initData created in code, then releases it.
        binding.contentLayout.removeView(webView);
        webView.destroy();
    }
}
