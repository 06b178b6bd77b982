/*
 * Binds one recharge option per row. Each row shows the quantity with any bonus, and the price in
 * yuan. The selected flag chooses a plain or stroked yellow background, and a corner image is
 * loaded from the corner URL only when one is present.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.CoinPayTypeResponse;

/**
 * 充值
 */
public class CoinTypeAdapter extends BaseQuickAdapter<CoinPayTypeResponse.UserRechargeGearsConfListDTO, QuickViewHolder> {
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(com.rensatia.skits.R.layout.item_coin_type, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder viewHolder, int i, @Nullable CoinPayTypeResponse.UserRechargeGearsConfListDTO item) {
        // This text is always replaced by one of the two branches below.
        viewHolder.setText(com.rensatia.skits.R.id.tv_coin_amount, item.quantity + "点 " + "送" + item.award + "点");

        // Uses the same bonus rule as the recharge records. For example, quantity 100 with award
        // 20 reads "100点+送20点", and award "0" or null reads "100点".
        if(!"0".equals(item.award) && item.award != null){
            viewHolder.setText(com.rensatia.skits.R.id.tv_coin_amount, item.quantity + "点+" + "送" + item.award + "点");
        }else{
            viewHolder.setText(com.rensatia.skits.R.id.tv_coin_amount, item.quantity + "点");
        }
        viewHolder.setText(com.rensatia.skits.R.id.tv_coin_price, item.price + "元");

        // selected 0 uses the background without a stroke. Any other value uses the stroked one.
        if (item.selected == 0){
            viewHolder.setBackgroundResource(R.id.parent, com.rensatia.skits.R.drawable.bg_yellow_round_8_no_stroke);
        }else {
            viewHolder.setBackgroundResource(R.id.parent, com.rensatia.skits.R.drawable.bg_yellow_round_8_stroke);
        }

        // TextUtils.isEmpty already returns true for null, so a null or empty corner hides the
        // image. setVisible(false) keeps the image's space in the layout.
        if(!TextUtils.isEmpty(item.corner) && item.corner != null){
            viewHolder.setVisible(com.rensatia.skits.R.id.iv_corner, true);
            ImageLoader.getInstance().loadImage(getContext(), item.corner, viewHolder.getView(com.rensatia.skits.R.id.iv_corner));
        }else{
            viewHolder.setVisible(com.rensatia.skits.R.id.iv_corner, false);
        }
    }
}
