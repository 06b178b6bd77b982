/*
 * Settings screen that binds two preference-backed switches, shows the cache size and app version,
 * and routes clear-cache, logout and account-deletion taps. Switch taps write the new state to
 * PreferenceStore at once. The auto-unlock state is also held in the public static isAutoPlay.
 * Clear-cache and logout go through a confirmation MessageDialog, and logout is handed to
 * LoginPresenter, whose UserView callback showNoUser clears the local user. Every click handler
 * reports the tap to Sensors analytics on each exit path, early returns included.
 */
package com.rensatia.skits.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import bus.EventBus;
import bus.EventMessage;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.rensatia.skits.databinding.ActivityMeSettingBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.view.UserView;

import app.member.LoginPresenter;

import toast.ToastUtils;

import util.AppVersionUtils;
import util.CacheUtils;
import prefs.PreferenceStore;
import util.StatusBarUtils;

/**
 * @desc 系统设置
 */
public class SystemSettingActivity
    extends BaseActivity<LoginPresenter, ActivityMeSettingBinding> implements UserView {

    /**
     * The auto-unlock choice, read by the player; kept under "setting_auto_unlock" as the recommend
     * switch is under "setting_recommend".
     */
    public static boolean isAutoPlay = PreferenceStore.getInstance().getBoolean("setting_auto_unlock", false);

    @Override
    public ActivityMeSettingBinding createBinding() {
        return ActivityMeSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initData() {
        // The switch takes the static flag, which was read from preferences when the class loaded
        // and is kept current here by onAutoPlayClick; it is not re-read from PreferenceStore when
        // the screen opens.
        binding.switchAutoPlay.setOpened(isAutoPlay);
        binding.switchAutoPlay.setOnClickListener(v -> onAutoPlayClick(v));
        // Unlike auto-unlock, the recommend switch reads its preference fresh on each open,
        // defaulting to off.
        binding.switchRecommend.setOpened(PreferenceStore.getInstance().getBoolean("setting_recommend", false));
        binding.tvCacheSize.setText(CacheUtils.formatSize(CacheUtils.getCacheSize(getCacheDir())));
        binding.switchRecommend.setOnClickListener(v -> onRecommendClick(v));
        binding.tvVersion.setText(AppVersionUtils.getVersionName());
        binding.layoutClearCache.setOnClickListener(v -> onClearCacheClick(v));
        binding.layoutLogout.setOnClickListener(v -> onLogoutClick(v));
        binding.layoutDestroyAccount.setOnClickListener(v -> onDestroyAccountClick(v));
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "系统设置";
    }

    /**
     * UserView callback: drops the locally held user data, then posts login_or_logout_success so
     * event-bus subscribers can update their logged-in state.
     */
    @Override
    public void showNoUser() {
        UserModel.getInstance().clearAll();
        ToastUtils.show("退出成功");
        EventBus.getInstance().post(new EventMessage("login_or_logout_success", ""));
    }

    @SensorsDataInstrumented
    private void onAutoPlayClick(View view) {
        // Copies the switch state into the static flag and stores it.
        isAutoPlay = binding.switchAutoPlay.isOpened();
        PreferenceStore.getInstance().putBoolean("setting_auto_unlock", isAutoPlay);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRecommendClick(View view) {
        boolean isRecommend = binding.switchRecommend.isOpened();
        PreferenceStore.getInstance().putBoolean("setting_recommend", isRecommend);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClearCacheClick(View view) {
        long cacheSize = CacheUtils.getCacheSize(getContext().getCacheDir());
        // An empty cache short-circuits with a toast and no dialog; the tap is still tracked
        // before returning.
        if (cacheSize == 0) {
            ToastUtils.show("当前无缓存");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both handlers return false, which DialogX takes as letting the dialog dismiss itself
        // after the click.
        MessageDialog.show("清除缓存", "确定要清除缓存吗？", "确定", "取消")
            .setOkButton((dialog, v) -> onClearCacheConfirm(dialog, v))
            .setCancelButton((dialog, v) -> onClearCacheCancel(dialog, v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onClearCacheConfirm(MessageDialog dialog, View v) {
        // Re-measures the directory instead of showing zero, so anything clearCache leaves behind
        // still appears in the size label.
        CacheUtils.clearCache(getContext().getCacheDir());
        binding.tvCacheSize.setText(CacheUtils.formatSize(CacheUtils.getCacheSize(getContext().getCacheDir())));
        return false;
    }

    public static boolean onClearCacheCancel(MessageDialog dialog, View v) {
        return false;
    }

    @SensorsDataInstrumented
    private void onLogoutClick(View view) {
        String token = UserModel.getInstance().getToken();
        // A null or empty token counts as not logged in, so no logout dialog is shown.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show("请先登录");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        MessageDialog.show("退出登录", "确定要退出登录吗？", "确定", "取消")
            .setOkButton((dialog, v) -> onLogoutConfirm(dialog, v))
            .setCancelButton((dialog, v) -> onLogoutCancel(dialog, v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onLogoutConfirm(MessageDialog dialog, View v) {
        // The presenter performs the logout; local user data is cleared later in showNoUser, not
        // here.
        presenter.logout(true);
        return false;
    }

    public static boolean onLogoutCancel(MessageDialog dialog, View v) {
        return false;
    }

    @SensorsDataInstrumented
    private void onDestroyAccountClick(View view) {
        String token = UserModel.getInstance().getToken();
        // Same login guard as logout, but a logged-in user goes straight to AccountDestroyActivity
        // with no confirmation here.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show("请先登录");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getContext(), AccountDestroyActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
