/*
 * Binds each account-detail entry into an item_account_detail row. An entry of type -1 gets
 * #333333 balance text, the gray corner badge, and a validity label shown only when
 * DateFormatUtils.isExpired says the date has passed against the server time. Any other type gets
 * #D94716 text, the yellow badge and no validity label. Order number, expiry date, amount and
 * remaining coins are written for every type.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DateFormatUtils;

import com.zenlenix.model.UserModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.AccountDetailResponse;

/**
 * 账户明细
 */
public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetailResponse.ListDto, QuickViewHolder> {

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_account_detail, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AccountDetailResponse.ListDto item) {
        // item is marked nullable but is read at once, so the list must hold no null entries.
        if (item.type == -1) {
            holder.setTextColor(R.id.tv_left_coin, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_left_cash, Color.parseColor("#333333"));
            // setVisible hides with INVISIBLE, so the label keeps its space when not expired,
            // while the other branch removes it with GONE.
            holder.setVisible(R.id.tv_valid_date, DateFormatUtils.isExpired(UserModel.getInstance().getServerTime(), item.date));
            holder.setBackgroundResource(R.id.iv_corner, R.drawable.bg_gray_round_1_8);
        } else {
            holder.setTextColor(R.id.tv_left_coin, Color.parseColor("#D94716"));
            holder.setTextColor(R.id.tv_left_cash, Color.parseColor("#D94716"));
            holder.setGone(R.id.tv_valid_date, true);
            holder.setBackgroundResource(R.id.iv_corner, R.drawable.bg_yellow_round_1_8);
        }

        // These texts are set for both types. tv_left_cash receives a color but no text here.
        holder.setText(R.id.tv_order_no, "订单号：" + item.orderId);
        // The date is shown with a fixed suffix appended, so it must already be a display string.
        holder.setText(R.id.tv_date, item.date + "到期");
        holder.setText(R.id.reward, item.amount);
        holder.setText(R.id.tv_left_coin, item.remain);
    }
}
