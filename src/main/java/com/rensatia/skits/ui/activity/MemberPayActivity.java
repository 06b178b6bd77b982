/*
 * Shows the member screen: nickname, VIP status card, a list of member movies that open their
 * episode list, and a link to the payment records screen. initData styles the views, renders the
 * VIP state once from UserModel, wires the list and button, and then subscribes to the event bus.
 * A payment-result event with status "1" renders the VIP state again. The bus subscription is kept
 * in a field so onDestroy can dispose it.
 */
package com.rensatia.skits.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.rensatia.skits.R;

import bus.EventBus;
import bus.EventMessage;

import util.DateFormatUtils;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.databinding.ActivityMemberPayBinding;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.response.MemberMoviesListResponse;
import com.rensatia.skits.ui.adapter.MemberMoviesListAdapter;

import background.ViewBackgroundHelper;

import app.member.LegacyPresenter;

import io.reactivex.disposables.Disposable;

import common.DensityUtils;

@Deprecated
public class MemberPayActivity extends BaseActivity<LegacyPresenter, ActivityMemberPayBinding> {
    public Disposable subscription;
    public MemberMoviesListAdapter adapter;
    public ImageView backIcon;
    public TextView titleView;

    /**
     * Receives every bus event but acts only on the payment-result tag. The payload is cast to
     * PayNotifyRequest, so that tag must always carry one. Only status "1" changes the screen.
     */
    private void onPayEvent(EventMessage event) {
        if ("pay_success_refresh_state".equals(event.getTag())) {
            PayNotifyRequest request = (PayNotifyRequest) event.getData();
            if (request.status.equals("1")) {
                refreshVipState();
            } else if (request.status.equals("2")) {
            }
        }
    }


    @Override
    public LegacyPresenter createPresenter() {
        return new LegacyPresenter();
    }

    @Override
    public ActivityMemberPayBinding createBinding() {
        return ActivityMemberPayBinding.inflate(getLayoutInflater());
    }

    // 刷新会员态显示
    public final void refreshVipState() {
        // VIP counts as active only when an end date is set and DateFormatUtils finds it not
        // expired against the server time kept in UserModel, not the device clock. Otherwise the
        // no-benefits text and icon are shown.
        if (!TextUtils.isEmpty(UserModel.getInstance().getVipEndDate()) && !DateFormatUtils.isExpired(UserModel.getInstance().getServerTime(), UserModel.getInstance().getVipEndDate())) {
            String vipEndDate = UserModel.getInstance().getVipEndDate();
            // Only the first ten characters of the end date are shown, followed by the expiry
            // suffix, so the stored date must be at least ten characters long.
            binding.vipStateText.setText(vipEndDate.substring(0, 10) + "到期");
            binding.vipStateIcon.setImageResource(R.drawable.ic_pay_enjoy_vip);
        } else {
            binding.vipStateText.setText("暂无任何会员权益");
            binding.vipStateIcon.setImageResource(R.drawable.ic_pay_enjoy_no_vip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if initData never ran, hence the check.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // All three cards get the same shadow background, with sizes converted from dp to pixels
        // for the current screen density.
        ViewBackgroundHelper.setShadowBackground(binding.firstCardLayout, Color.parseColor("#ffffff"),
                DensityUtils.dp2px(getContext(), 20), Color.parseColor("#11000000"), DensityUtils.dp2px(getContext(), 2), 0, 0);
        ViewBackgroundHelper.setShadowBackground(binding.secondCardLayout, Color.parseColor("#ffffff"),
                DensityUtils.dp2px(getContext(), 20), Color.parseColor("#11000000"), DensityUtils.dp2px(getContext(), 2), 0, 0);
        ViewBackgroundHelper.setShadowBackground(binding.thirdCardLayout, Color.parseColor("#ffffff"),
                DensityUtils.dp2px(getContext(), 20), Color.parseColor("#11000000"), DensityUtils.dp2px(getContext(), 2), 0, 0);
        // titleLayout comes from BaseActivity. The back icon and title are switched to white to
        // sit on the transparent status bar set in initViews.
        backIcon = titleLayout.findViewById(R.id.back_iv);
        backIcon.setImageResource(R.drawable.ic_back_white);
        titleView = titleLayout.findViewById(R.id.title);
        titleView.setTextColor(Color.parseColor("#FFFFFF"));
        binding.nickNameText.setText(UserModel.getInstance().getNickName());
        refreshVipState();

        adapter = new MemberMoviesListAdapter();
        binding.moviesRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MemberMoviesListResponse.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MemberMoviesListResponse.ListDTO, ?> adapter, @NonNull View view, int position) {
                // When an item has no episode id (null or empty), the episode list is opened with
                // an empty string rather than null.
                if (TextUtils.isEmpty(MemberPayActivity.this.adapter.getItem(position).episodeId)) {
                    EpisodeListActivity.open(getContext(), MemberPayActivity.this.adapter.getItem(position).movieId, "", false);
                } else {
                    EpisodeListActivity.open(getContext(), MemberPayActivity.this.adapter.getItem(position).movieId, MemberPayActivity.this.adapter.getItem(position).episodeId, false);
                }
            }

        });
        binding.payRecordButton.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), MemberPayRecordActivity.class));
        });
        // Subscribing last means payment events can reach refreshVipState only after the binding
        // and adapter are set up.
        subscription = EventBus.getInstance().subscribe((event) -> {
            onPayEvent(event);
        });
    }


    @Override
    public void initViews(View view) {
        applyTransparentStatusBar();
    }

    @Override
    public String getHeaderTitle() {
        return "开通会员";
    }

}
