/*
 * When its data is initialised, asks the presenter for an update check and for shared app
 * settings. The returned customer-service phone, countdown seconds and recharge-login switch are
 * copied into the UserModel singleton, and an update response is handed to EpisodeStatusFormatter
 * to show a dialog. The view itself has no content: initViews and both loading callbacks do
 * nothing.
 */
package com.rensatia.skits.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseFragment;
import com.rensatia.skits.databinding.FragmentHomeBinding;
import com.rensatia.skits.model.response.AppCommonConfigResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;

import app.member.AppConfigPresenter;
import app.mvp.view.AppConfigView;

import format.EpisodeStatusFormatter;

/**
 * app 立即更新功能
 */
@Deprecated
public class HomeFragment extends BaseFragment<AppConfigPresenter,FragmentHomeBinding> implements AppConfigView {
    @Override
    public AppConfigPresenter createPresenter() {
        return new AppConfigPresenter();
    }

    @Override
    public FragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initViews(View v) {

    }



    @Override
    public void initData() {
        // Both requests start one after the other, each with false as its first argument; their
        // results arrive in showUpdate and showCommonConfig.
        presenter.checkUpdate(false);
        presenter.getCommonConfig(false);
    }


    @Override
    public void showCommonConfig(AppCommonConfigResponse appCommonConfigResponse) {
        UserModel.getInstance().setKefuPhone(appCommonConfigResponse.kefuPhone);
        UserModel.getInstance().setCountDownTime(appCommonConfigResponse.countDownSecond);
        // rechargeLoginSwitch is stored as the member-login setting.
        UserModel.getInstance().setMemberLogin(appCommonConfigResponse.rechargeLoginSwitch);

    }


    @Override
    public void showUpdate(AppUpdateResponse appUpdateResponse) {
        EpisodeStatusFormatter.showUpdateDialog(getHostActivity(),appUpdateResponse,false);
    }
}
