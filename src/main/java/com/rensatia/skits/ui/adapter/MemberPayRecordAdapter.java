package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.MemberPayRecordResponse;

@Deprecated
public class MemberPayRecordAdapter extends BaseQuickAdapter<MemberPayRecordResponse.ListDTO, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MemberPayRecordResponse.ListDTO item) {
        // Both branches set the same three colors and one flag, so a recycled row never keeps the
        // other state.
        if (!item.expire) {
            holder.setTextColor(R.id.privilege_overdue_label, Color.parseColor("#333333"));
            holder.setTextColor(R.id.validity_until, Color.parseColor("#666666"));
            holder.setTextColor(R.id.days_label, Color.parseColor("#CD0E0E"));
            holder.setGone(R.id.iv_label, true);
        } else {
            holder.setTextColor(R.id.privilege_overdue_label, Color.parseColor("#999999"));
            holder.setTextColor(R.id.validity_until, Color.parseColor("#999999"));
            holder.setTextColor(R.id.days_label, Color.parseColor("#999999"));
            holder.setGone(R.id.iv_label, false);
        }
        // sourceType 1 is a recharge; any other value gets the layout's own text back, so a
        // recycled row never keeps the label of the record bound before.
        if (item.sourceType == 1) {
            holder.setText(R.id.privilege_overdue_label, "会员充值");
        } else {
            holder.setText(R.id.privilege_overdue_label, "会员权益");
        }
        // At most the first ten characters (the date) are shown; a missing end date shows none.
        String vipEndDate = item.vipEndDate == null ? "" : item.vipEndDate;
        holder.setText(R.id.validity_until, "有效期至：" + vipEndDate.substring(0, Math.min(10, vipEndDate.length())));
        holder.setText(R.id.days_label, item.days+"天VIP");
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_member_pay_record, parent);
    }
}
