/*
 * Shows the account page: profile, login state, membership status and balance, plus rows that lead
 * to other screens. loadData asks SplashPresenter for user info and balance. showUserInfo saves
 * the profile into the UserModel singleton, and updateUserInfoView then reads every header value
 * back from UserModel. initData wires the click handlers and draws the cached values, and onResume
 * reloads once the first resume has passed. The two pay entries either open PayCenterActivity
 * directly or register a GotoMemberPay event with LoginCallbackManager. The service row goes
 * through XXPermissions and CallPermissionListener to dialPhone.
 */
package com.rensatia.skits.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import util.AppVersionUtils;
import util.DateFormatUtils;

import background.ViewBackgroundHelper;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseFragment;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rensatia.skits.databinding.FragmentMeBinding;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.ui.activity.AboutUsActivity;
import com.rensatia.skits.ui.activity.AccountDetailActivity;
import com.rensatia.skits.ui.activity.CoinPayRecordActivity;
import com.rensatia.skits.ui.activity.ConsumerRecordActivity;
import com.rensatia.skits.ui.activity.LoginActivity;
import com.rensatia.skits.ui.activity.PayCenterActivity;
import com.rensatia.skits.ui.activity.SystemSettingActivity;
import com.rensatia.skits.ui.activity.WatchHistoryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.view.UpdateView;

import common.DensityUtils;

import java.util.Timer;
import java.util.TimerTask;

import login.LoginCallbackManager;

import app.member.SplashPresenter;

import com.hjq.permissions.XXPermissions;

import format.EpisodeStatusFormatter;

public class HomeMeFragment extends BaseFragment<SplashPresenter, FragmentMeBinding> implements UpdateView {
    public static Fragment newInstance() {
        return new HomeMeFragment();
    }

    /**
     * Cancelled in onPause whenever it is non-null.
     */
    public TimerTask refreshTask;
    /**
     * Destroyed in onDestroyView when non-null.
     */
    public TTNativeExpressAd adView;
    public String pendingPhone = "";

    /**
     * One Timer per fragment instance. onDestroyView cancels it, and after that a java.util.Timer
     * accepts no new tasks.
     */
    public final Timer timer = new Timer();
    public int counter = 0;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public boolean initDataOnlyOnce() {
        return false;
    }



    @Override
    public FragmentMeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showUpdateInfo(AppUpdateResponse appUpdateInfo) {
        EpisodeStatusFormatter.showUpdateDialog(getHostContext(), appUpdateInfo, true);
    }

    public void onLogout() {
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void showUserInfo(UserDataResponse resp) {
        // Saves into UserModel first, because updateUserInfoView reads every value from UserModel
        // and never from resp.
        UserModel.getInstance().saveAll(resp);
        updateUserInfoView();
    }


    /**
     * Fills the header only from UserModel, so it can run from initData before any reply arrives
     * and again after showUserInfo stores fresh data.
     */
    @SuppressLint("SetTextI18n")
    public final void updateUserInfoView() {
        binding.versionName.setText("当前版本v" + AppVersionUtils.getVersionName());
        binding.kfTv.setText(UserModel.getInstance().getKefuPhone());
        binding.name.setText(UserModel.getInstance().getNickName());
        binding.idText.setText("ID:" + UserModel.getInstance().getUserid());
        // An empty token counts as logged out: the main button reads 点击登录 and login2 is shown.
        // With a token it reads 切换账号 and login2 is hidden.
        if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            binding.login.setText("点击登录");
            binding.login2.setVisibility(View.VISIBLE);
        } else {
            binding.login.setText("切换账号");
            binding.login2.setVisibility(View.GONE);
        }

        // A missing end date, or one DateFormatUtils.isExpired judges past against the server
        // time, shows the open-VIP guide tip. The else-if is reached only with a non-empty,
        // unexpired end date, so its test always holds there.
        if (TextUtils.isEmpty(UserModel.getInstance().getVipEndDate())||  DateFormatUtils.isExpired(UserModel.getInstance().getServerTime(), UserModel.getInstance().getVipEndDate())) {
            binding.tvMemberTime.setText(UserModel.getInstance().getMyPageOpenVipGuideTip());
            binding.tvMemberJumpBtn.setText("开通会员");
        } else if (!TextUtils.isEmpty(UserModel.getInstance().getVipEndDate())) {
            String timeText = UserModel.getInstance().getVipEndDate();
            // Requires an end date of at least ten characters, since substring(0, 10) throws
            // StringIndexOutOfBoundsException otherwise. Only those first ten characters are
            // shown, followed by 到期.
            binding.tvMemberTime.setText(timeText.substring(0, 10)+"到期");
            binding.tvMemberJumpBtn.setText("立即查看");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        if (adView != null) {
            adView.destroy();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    @Override
    public void onResume() {
        // The flag is read before super.onResume() so the check sees it as it was when this resume
        // began.
        boolean returning = firstResumeDone;
        super.onResume();
        // Back from login, logout or payment: user info and balance are asked for again.
        if (returning) {
            loadData();
        }
    }



    @SensorsDataInstrumented
    private void onMemberCardClick(View view) {
        // With no token and getMemberLogin() true, paying is deferred: a GotoMemberPayOne is
        // registered under goto_member instead of opening the pay center. In every other case,
        // including no token with getMemberLogin() false, PayCenterActivity opens at once with
        // "1".
        if (TextUtils.isEmpty(UserModel.getInstance().getToken()) && UserModel.getInstance().getMemberLogin()) {
            LoginCallbackManager.getInstance().register(new GotoMemberPayOne(this, "goto_member", getHostContext()));
        }else {
            PayCenterActivity.start(getHostContext(), false, "", "1", "", true);
        }
        // Each click handler here ends with this call, matching its @SensorsDataInstrumented mark,
        // so the tap is recorded after the action starts.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCoinRecordClick(View view) {
        Intent intent = new Intent(getHostContext(), CoinPayRecordActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onLoginClick(View view) {
        Intent intent = new Intent(getHostContext(), LoginActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onAccountDetailClick(View view) {
        Intent intent = new Intent(getHostContext(), AccountDetailActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onConsumerRecordClick(View view) {
        Intent intent = new Intent(getHostContext(), ConsumerRecordActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVipOpenClick(View view) {
        // Same gate as onMemberCardClick but with GotoMemberPayTwo and "2"; the two pay entries
        // differ only in that value.
        if (TextUtils.isEmpty(UserModel.getInstance().getToken()) && UserModel.getInstance().getMemberLogin()) {
            LoginCallbackManager.getInstance().register(new GotoMemberPayTwo(this, "goto_member", getHostContext()));
        }else {
            PayCenterActivity.start(getHostContext(), false, "", "2", "", true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWatchHistoryClick(View view) {
        Intent intent = new Intent(getHostContext(), WatchHistoryActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCallServiceClick(View view) {
        // Asks for CALL_PHONE through XXPermissions. CallPermissionListener then dials on grant or
        // shows a toast on denial.
        XXPermissions.with(getHostContext()).permission(Manifest.permission.CALL_PHONE).request(new CallPermissionListener(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onNotifySwitchClick(View view) {
        // Despite the handler's name, this row runs the app update check, passing false.
        // showUpdateInfo passes true when it shows the dialog.
        presenter.checkAppUpdate(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onSystemSettingClick(View view) {
        Intent intent = new Intent(getHostContext(), SystemSettingActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAboutUsClick(View view) {
        Intent intent = new Intent(getHostContext(), AboutUsActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. An empty number gives a bare tel: URI.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {

        // Gives binding.shadow a white fill and a mostly transparent black shadow. Both size
        // values are DensityUtils.dpToPx(10.0) for the host context.
        ViewBackgroundHelper.setShadowBackground(binding.shadow, Color.parseColor("#ffffff"), DensityUtils.dpToPx(getHostContext(), 10.0), Color.parseColor("#1a000000"), DensityUtils.dpToPx(getHostContext(), 10.0),0,0);

        binding.rlMemberBg.setOnClickListener(this::onMemberCardClick);
        // Called here so the header shows cached UserModel values before the requests from
        // loadData answer.
        updateUserInfoView();
        binding.layoutPayRecord.setOnClickListener(this::onCoinRecordClick);
        binding.layoutConsumer.setOnClickListener(this::onConsumerRecordClick);
        // h5test and h5goto are always hidden and get no listeners.
        binding.h5test.setVisibility(View.GONE);
        binding.h5goto.setVisibility(View.GONE);
        binding.gotopay.setOnClickListener(this::onVipOpenClick);
        //点击观看记录
        binding.layoutHistory.setOnClickListener(this::onWatchHistoryClick);
        //点击客服热线
        binding.layoutKf.setOnClickListener(this::onCallServiceClick);
        binding.layoutUpdate.setOnClickListener(this::onNotifySwitchClick);
        //点击系统设置
        binding.layoutSettings.setOnClickListener(this::onSystemSettingClick);
        //点击关于我们
        binding.layoutAboutUs.setOnClickListener(this::onAboutUsClick);
        //点击登录
        binding.login2.setOnClickListener(this::onLoginClick);
        //点击账户详情
        binding.gotoDetail.setOnClickListener(this::onAccountDetailClick);
    }

    @Override
    public void showBalance(BalanceResponse balance) {
        binding.balance.setText(balance.remain);
    }

    @Override
    public void loadData() {
        // Both requests go out together with no order between them. onResume repeats this whenever
        // firstResumeDone was already true.
        presenter.requestUserInfo();
        presenter.requestBalance();
    }
}
