/*
 * Lists selectable months, one item_consume_month row each. The label comes from
 * DateFormatUtils.formatMonth applied to the raw month string.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DateFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;

public class ConsumerMonthSelAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_consume_month, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder viewHolder, int i, @Nullable String item) {
        // Only the formatted text is shown. The raw string must be in whatever form formatMonth
        // accepts.
        viewHolder.setText(R.id.tv_month, DateFormatUtils.formatMonth(item));
    }
}
