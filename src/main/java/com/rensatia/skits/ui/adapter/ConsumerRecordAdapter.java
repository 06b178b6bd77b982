/*
 * Shows one spending record per row. The row joins the movie and episode names with a dash, shows
 * the time string, and shows the spent amount with a minus sign and the 看点 unit.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.ConsumerResponse;

/**
 * 消费记录
 */
public class ConsumerRecordAdapter extends BaseQuickAdapter<ConsumerResponse.ResponselistDTO, QuickViewHolder> {
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_consumer_record, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ConsumerResponse.ResponselistDTO item) {

        // A null name is printed as "null" by string concatenation rather than failing.
        holder.setText(R.id.tv_desc, item.movieName + "-" +item.episodeName);
        holder.setText(R.id.tv_date, item.ctime);
        // The minus sign is added here, so the amount field itself is shown without a sign of its
        // own.
        holder.setText(R.id.tv_price, "-" + item.amount + "看点");
    }
}
