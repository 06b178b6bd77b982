/*
 * Binds each VIP plan into item_specifications: the original price prefixed with "¥" and struck
 * through, the current price, the day count as "N天VIP", an optional corner badge, and a background
 * chosen by item.selected. It reads the same plan type as the pay list adapter, and a new
 * selection shows once the item's selected field changes and the row is rebound.
 */
package com.rensatia.skits.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

@SuppressLint("SetTextI18n")
public class MemberTypeAdapter extends BaseQuickAdapter<MemberPayListResponse.UserVipGearsConfListDTO, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MemberPayListResponse.UserVipGearsConfListDTO item) {
        TextView tvOriginPrice = holder.findView(R.id.original_price);
        // When the layout has no original_price view, the original price is simply left out.
        if (tvOriginPrice != null) {
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginPrice.setText("¥" + item.vipOriginPrice);
        }
        holder.setText(R.id.current_price, item.vipCurrentPrice);
        holder.setText(R.id.big_label, item.vipDays + "天VIP");
        // An empty corner hides the discounting badge through setVisible(false), which keeps its
        // space in the layout.
        if (TextUtils.isEmpty(item.corner)){
            holder.setVisible(R.id.discounting, false);
        } else {
            holder.setVisible(R.id.discounting, true);
            holder.setText(R.id.discounting, item.corner);
        }


        // Only selected == 1 gets the highlighted background; every other value gets the default
        // one.
        if (item.selected == 1) {
            holder.setBackgroundResource(R.id.parent, R.drawable.bg_packages_rb);
        } else {
            holder.setBackgroundResource(R.id.parent, R.drawable.bg_packages_default_rb);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_specifications, parent);
    }
}
