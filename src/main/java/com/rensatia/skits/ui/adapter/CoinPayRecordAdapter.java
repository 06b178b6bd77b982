/*
 * Fills one item_coin_record row per recharge record. The title is built from the amount, plus the
 * bonus when one was granted. The row also shows the date, the cash price with a yuan suffix, and
 * the order number.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rensatia.skits.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.model.response.CoinPayRecordResponse;

/**
 * 充值记录
 */
public class CoinPayRecordAdapter extends BaseQuickAdapter<CoinPayRecordResponse, QuickViewHolder> {
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(com.rensatia.skits.R.layout.item_coin_record, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CoinPayRecordResponse item) {
        // A bonus is shown only when award is non-null and not the string "0". equals is called on
        // the literal, so it also handles null.
        if(!"0".equals(item.award) && item.award != null){
            holder.setText(R.id.title, "充值" + item.amount + "看点" + "+赠送" + item.award + "看点");
        }else{
            holder.setText(R.id.title, "充值" + item.amount + "看点");
        }

        // The date string is shown exactly as received.
        holder.setText(com.rensatia.skits.R.id.tv_date, item.date);
        holder.setText(com.rensatia.skits.R.id.tv_coin_price, item.cash + "元");
        holder.setText(com.rensatia.skits.R.id.tv_order_no, "订单号:" + item.orderId);
    }
}
