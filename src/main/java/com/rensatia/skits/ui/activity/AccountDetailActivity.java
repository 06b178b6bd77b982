/*
 * Shows the account balance and two reward record lists, used and unused, each with its own
 * AccountDetailAdapter. initData creates the adapters, attaches them to their lists and then asks
 * the presenter to load. The presenter answers through showAccountDetail, which fills the texts
 * and lists, or through onLoadFailed, which is handed to AccountDetailHelper.
 */
package com.rensatia.skits.ui.activity;

import android.view.View;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityAccountDetailBinding;
import com.rensatia.skits.model.response.AccountDetailResponse;
import com.rensatia.skits.ui.adapter.AccountDetailAdapter;

import app.mvp.view.AccountDetailHelper;
import app.mvp.view.AccountDetailView;

import java.util.List;

import app.member.AccountDetailPresenter;

public class AccountDetailActivity extends BaseActivity<AccountDetailPresenter, ActivityAccountDetailBinding>
        implements AccountDetailView {

    /**
     * Both adapters are created in initData before the load starts, so they exist by the time
     * showAccountDetail submits to them.
     */
    public AccountDetailAdapter useRecordAdapter;
    public AccountDetailAdapter unuseRecordAdapter;

    @Override
    public void showAccountDetail(AccountDetailResponse response) {
        // A null response leaves every view unchanged.
        if (response == null) {
            return;
        }

        binding.titleText.setText(response.remain);
        binding.balanceText.setText(response.award);

        List<AccountDetailResponse.ListDto> usedList = response.useUserAwardRecords;
        // A null or empty used list shows its empty label in place of submitting rows; the unused
        // list below follows the same rule with its own label.
        if (usedList != null && !usedList.isEmpty()) {
            useRecordAdapter.submitList(response.useUserAwardRecords);
        } else {
            binding.totalText.setVisibility(View.VISIBLE);
        }
        List<AccountDetailResponse.ListDto> unUsedList = response.unUseUserAwardRecords;
        if (unUsedList != null && !unUsedList.isEmpty()) {
            unuseRecordAdapter.submitList(response.unUseUserAwardRecords);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter();
    }

    @Override
    public ActivityAccountDetailBinding createBinding() {
        return ActivityAccountDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        useRecordAdapter = new AccountDetailAdapter();
        unuseRecordAdapter = new AccountDetailAdapter();

        binding.detailList.setAdapter(useRecordAdapter);
        binding.recordList.setAdapter(unuseRecordAdapter);

        // The load is requested only after both adapters are attached, so a reply always has lists
        // to fill.
        presenter.loadAccountDetail(true);
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "账户明细";
    }

    @Override
    public void onLoadFailed() {
        AccountDetailHelper.onLoadFailed(this);
    }
}
