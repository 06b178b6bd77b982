/*
 * Binds each VIP plan into item_member_pay_list: the current price in two views, the
 * struck-through original price, the day count as "N天VIP" in two labels, and the cue words. Which
 * view of each pair is visible depends on whether an original price exists, and the colours and
 * backgrounds depend on item.selected, so a change of selection needs that field updated and the
 * row rebound. The class is marked deprecated.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.MemberPayListResponse;

@Deprecated
public class MemberPayListAdapter extends BaseQuickAdapter<MemberPayListResponse.UserVipGearsConfListDTO, QuickViewHolder> {
    public int selectedIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MemberPayListResponse.UserVipGearsConfListDTO item) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.parent).getLayoutParams();
        holder.getView(R.id.parent).setLayoutParams(layoutParams);
        // Appending "" turns each value into text for setText.
        holder.setText(R.id.tv_vip_current_price, item.vipCurrentPrice + "");
        holder.setText(R.id.tv_vip_current_price2, item.vipCurrentPrice + "");
        holder.setText(R.id.tv_vip_original_price, item.vipOriginPrice + "");
        TextView tvOriginPrice = holder.findView(R.id.tv_vip_original_price);
        // The strike-through is added to the paint's flags, so anti-aliasing and the rest stay.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.vip_line_label, item.vipDays+"天VIP");
        holder.setText(R.id.tv_vip_line_label1, item.vipDays+"天VIP");
        holder.setText(R.id.tv_Subtitle, item.cueWords+"");

        // With no original price, vip_line_cl1, vip_line_cl2 and vip_line_label are hidden and
        // tv_unit and tv_vip_line_label1 shown; with a price the two sets swap. Both branches set
        // all five views, so a recycled row keeps nothing from the plan bound before.
        if (TextUtils.isEmpty(item.vipOriginPrice)) {
            holder.setGone(R.id.vip_line_cl1, true);
            holder.setGone(R.id.tv_unit, false);
            holder.setGone(R.id.vip_line_cl2, true);

            holder.setGone(R.id.vip_line_label, true);
            holder.setGone(R.id.tv_vip_line_label1, false);
        } else {
            holder.setGone(R.id.vip_line_cl1, false);
            holder.setGone(R.id.tv_unit, true);
            holder.setGone(R.id.vip_line_cl2, false);

            holder.setGone(R.id.vip_line_label, false);
            holder.setGone(R.id.tv_vip_line_label1, true);
        }
        // A selected value of 1 gets the selected backgrounds and #F6603E price and unit text; any
        // other value restores the default backgrounds and #333333 text.
        if (item.selected == 1) {
            holder.setBackgroundResource(R.id.tv_order_switch, R.drawable.shape_order_switch_selected);
            holder.setBackgroundResource(R.id.rl_item_vip, R.drawable.bg_top_red_bottom_grey_white);
            holder.setTextColor(R.id.tv_vip_current_price, Color.parseColor("#F6603E"));
            holder.setTextColor(R.id.tv_vip_unit, Color.parseColor("#F6603E"));
            holder.setTextColor(R.id.tv_vip_current_price2, Color.parseColor("#F6603E"));
            holder.setTextColor(R.id.tv_vip_unit2, Color.parseColor("#F6603E"));
        } else {
            holder.setBackgroundResource(R.id.tv_order_switch, R.drawable.shape_order_switch_default);
            holder.setBackgroundResource(R.id.rl_item_vip, R.drawable.bg_top_half_m_r_l_white_bottom_grey_white);
            holder.setTextColor(R.id.tv_vip_current_price, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_vip_unit, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_vip_current_price2, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_vip_unit2, Color.parseColor("#333333"));
        }
        // An empty corner hides tv_corner; otherwise the corner text is shown in it.
        if (TextUtils.isEmpty(item.corner)) {
            holder.setGone(R.id.tv_corner, true);
        } else {
            holder.setGone(R.id.tv_corner, false);
            holder.setText(R.id.tv_corner, item.corner);
        }

    }


    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_member_pay_list, parent);
    }
}
