/*
 * Shows an about screen with the app version and four rows, each opening a web page in
 * WebViewActivity under its own fixed title. The base activity is handed the presenter, the
 * inflated binding, the header title and the two init hooks. Each click handler builds its URL by
 * appending a fixed page path and query string to AppConfig.baseUrl, so all four pages move
 * together if that base changes. Every handler then reports the click to the analytics helper.
 */
package com.rensatia.skits.ui.activity;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.view.View;

import util.StatusBarUtils;
import util.AppVersionUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityMeAboutUsBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import presenter.WebViewPresenter;

public class AboutUsActivity extends BaseActivity<WebViewPresenter, ActivityMeAboutUsBinding> {

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public ActivityMeAboutUsBinding createBinding() {
        return ActivityMeAboutUsBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The version name gets a literal V in front, so a version name of 1.2.0 shows as V1.2.0;
        // the lint suppression covers this concatenated text.
        binding.versionText.setText("V" + AppVersionUtils.getVersionName());

        // Each row is bound to one handler by method reference, and the clicked row arrives as the
        // View later passed to the click tracker.
        binding.userAgreementItem.setOnClickListener(this::openUserAgreement);
        binding.privacyPolicyItem.setOnClickListener(this::openPrivacyPolicy);
        binding.minorAgreementItem.setOnClickListener(this::openMinorAgreement);
        binding.membershipItem.setOnClickListener(this::openMembershipAgreement);
    }

    @SensorsDataInstrumented
    private void openUserAgreement(View v) {
        // The page path has no leading slash, so AppConfig.baseUrl must end with one for the two
        // parts to join into a valid URL.
        WebViewActivity.start(getContext(),
                AppConfig.baseUrl + "app/xieyi/xieyi_app.html?companyName=ExampleCorp&appName=DemoApp&email=contact@mail.example&mobile=000-00000000&adress=ExampleStreet1",
                "用户协议");
        // The click is reported only after the launch call returns, and every handler in this
        // class ends with the same pairing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openPrivacyPolicy(View v) {
        WebViewActivity.start(getContext(),
                AppConfig.baseUrl + "app/xieyi/yinsi_app.html?companyName=ExampleCorp&appName=DemoApp&email=contact@mail.example&mobile=000-00000000&adress=ExampleStreet1",
                "隐私协议");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openMinorAgreement(View v) {
        // Unlike the first two pages, this one and the membership page pass only the app name and
        // phone fields in the query.
        WebViewActivity.start(getContext(),
                AppConfig.baseUrl + "app/xieyi/gongyue_app.html?appName=DemoApp&mobile=000-00000000",
                "青少年文明公约");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openMembershipAgreement(View v) {
        WebViewActivity.start(getContext(),
                AppConfig.baseUrl + "app/xieyi/xieyi_vip_app.html?appName=DemoApp&mobile=000-00000000",
                "会员服务协议");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        // The status bar is made transparent first and then set to white, with the same trailing 0
        // that every screen here passes.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "关于我们";
    }
}
