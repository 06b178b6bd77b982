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
        // Only sourceType 1 sets this label's text. Other values leave what the layout or a
        // recycled row had.
        if (item.sourceType == 1) {
            holder.setText(R.id.privilege_overdue_label, "会员充值");
        }
        // vipEndDate must be non-null and at least 10 characters, or substring throws. Only its
        // first ten characters are shown.
        holder.setText(R.id.validity_until, "有效期至：" + item.vipEndDate.substring(0, 10));
        holder.setText(R.id.days_label, item.days+"天VIP");
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_member_pay_record, parent);
    }
}
