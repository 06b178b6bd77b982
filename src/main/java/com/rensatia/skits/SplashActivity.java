/*
 * Launch screen that gates the app on a stored agreement flag and then hands off to MainActivity.
 * On first run it shows an agreement dialog: cancelling finishes the activity, while confirming
 * reports an app start, stores the flag, initialises SDKs, asks the presenter for user info and
 * moves on. When the flag is already stored, it moves on at once and reports the start. The
 * presenter calls back into showUserInfo, which saves the response into UserModel, and into
 * hideLoading, which shows an error state whose retry asks for user info again.
 */
package com.rensatia.skits;

import config.ChannelConfig;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.mvp.view.UpdateView;
import app.dialog.DialogHelper;
import app.member.SplashPresenter;

import prefs.PreferenceStore;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.App;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.rensatia.skits.databinding.ActivitySplashBinding;
import com.rensatia.skits.model.request.AppStartRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements UpdateView {
    /**
     * One request object is reused: each sendStartRequest call overwrites its channel code and
     * reInstall flag before handing it to the presenter.
     */
    public final AppStartRequest startRequest = new AppStartRequest();//开始请求
    public static boolean splashShown = false;
    public CSJSplashAd splashAd;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        Log.d(" 开屏广告", "启动页");
        // The "app_protocol_agree" key defaults to false, so a fresh install or cleared storage
        // always takes the dialog path.
        if (!PreferenceStore.getInstance().getBoolean("app_protocol_agree", false)) {
            DialogHelper.showAgreementDialog(new DialogHelper.DialogActionListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    // Order matters here: sendStartRequest reads the agreement flag before the
                    // next line stores it, so this report goes out with reInstall true; moving it
                    // after putBoolean would send false.
                    sendStartRequest();
                    PreferenceStore.getInstance().putBoolean("app_protocol_agree", true);
                    App.initSdks(SplashActivity.this);
                    presenter.requestUserInfo();
                    showSplashAd();
                }
            });
        } else {
            showSplashAd();
            sendStartRequest();
        }
    }

    public final void sendStartRequest() {//发送开始请求
        startRequest.linkChannelCode = ChannelConfig.channel;
        // True only while the agreement flag is unset, which in the shown flow is the call from
        // the dialog's confirm handler; the already-agreed path sends false.
        startRequest.reInstall = !PreferenceStore.getInstance().getBoolean("app_protocol_agree", false);
        presenter.reportAppStart(startRequest);
    }

    @Override
    public void initViews(View view) {
        applyTransparentStatusBar();
    }

    public final void showSplashAd() {
        // On Android 12+ the background is shown for a second before opening the main screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.container.setBackground(getDrawable(R.drawable.splash_layer_list));
        }
        // Below Android 12 the hand-off happens immediately; on 12 and above it is posted on the
        // container with a 1000 ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 1000);
        } else {
            goToMain();
        }
    }

    public final void goToMain() {
        // finish() below removes the splash from the back stack, so pressing back in MainActivity
        // does not return here.
        startActivity(new Intent(getContext(), MainActivity.class));
        binding.frameLayout.removeAllViews();
        finish();
    }

    @Override
    public void showUserInfo(UserDataResponse bean) {
        UserModel.getInstance().saveAll(bean);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        presenter.requestUserInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void hideLoading() {
        // Wires the error state's retry to onSkipClick, which requests user info again and reports
        // the click to the Sensors analytics helper.
        binding.loadingLayout.showError();
        binding.loadingLayout.setRetryClickListener(this::onSkipClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the ad and its mediation manager are null-checked, so nothing is released when no
        // ad was assigned.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
    }

}
