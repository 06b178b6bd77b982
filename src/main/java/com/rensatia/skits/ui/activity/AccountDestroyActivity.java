/*
 * Runs the account-closing flow around a terms page that is loaded into a web view added in code.
 * The user ticks the agreement, confirms to reveal the final buttons, and then either clears the
 * session and restarts at MainActivity or only clears the session. Clearing is UserModel.clearAll
 * followed by AppInitializer.reset in both paths. Once the final buttons are visible, the header's
 * back control also logs out and restarts instead of just closing.
 */
package com.rensatia.skits.ui.activity;

import config.AppConfig;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.AppInitializer;
import util.StatusBarUtils;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.webview.CustomWebView;
import com.rensatia.skits.R;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.databinding.ActivityAccountDestroyBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import base.BaseView;

import toast.ToastUtils;

import presenter.WebViewPresenter;

public class AccountDestroyActivity extends BaseActivity<WebViewPresenter, ActivityAccountDestroyBinding> implements BaseView {

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public ActivityAccountDestroyBinding createBinding() {
        return ActivityAccountDestroyBinding.inflate(getLayoutInflater());
    }

    /**
     * Clears stored user data and resets app initialization before opening MainActivity, then
     * finishes so this screen is removed from the back stack.
     */
    public final void logoutAndRestart() {
        UserModel.getInstance().clearAll();
        AppInitializer.getInstance().reset();

        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding can be null here; removing views detaches the web view that initData added in
        // code, which is then released.
        if (binding != null) {
            // The cast assumes the first child of footerLayout is the web view that initData added
            // there.
            WebView webView = (WebView) binding.footerLayout.getChildAt(0);
            binding.footerLayout.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void initData() {
        CustomWebView webView = new CustomWebView(this);
        binding.footerLayout.addView(webView);

        // 加载具体的 URL 页面
        String url = AppConfig.baseUrl + "app/xieyi/zhuxiao_app.html?appName=DemoApp&mobile=000-00000000";
        webView.loadUrl(url);
        // The web view loads the URL, and the analytics hook receives the same view and URL.
        JSHookAop.loadUrl(webView, url);

        binding.optionsLayout.setOnClickListener(this::toggleAgreement);
        binding.cancelText.setOnClickListener(this::confirmAgreement);
        binding.confirmText.setOnClickListener(this::onDestroyAccountClick);
        // Unlike the confirm button, submit clears the session without restarting or finishing, so
        // this screen stays open.
        binding.submitText.setOnClickListener(AccountDestroyActivity::clearUserSession);

        leftLayout.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @SensorsDataInstrumented
    private void toggleAgreement(View v) {
        // A tap anywhere in the options row flips the checkbox, and the checkbox state is the
        // agreement flag that confirmAgreement reads.
        binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmAgreement(View v) {
        // The final buttons appear only when the box is ticked; otherwise a toast asks for
        // agreement and nothing else changes.
        if (binding.agreeCheckBox.isChecked()) {
            binding.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("请同意协议");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDestroyAccountClick(View v) {
        logoutAndRestart();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void clearUserSession(View v) {
        UserModel.getInstance().clearAll();
        AppInitializer.getInstance().reset();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Visibility of the button layout records that the user has confirmed, and from then on
        // closing means logging out and restarting.
        if (binding.buttonLayout.getVisibility() == View.VISIBLE) {
            logoutAndRestart();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void openFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

    }

    @Override
    public String getHeaderTitle() {
        return "注销账号";
    }
}
