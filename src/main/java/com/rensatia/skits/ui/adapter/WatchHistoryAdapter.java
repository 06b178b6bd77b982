/*
 * Binds watch-history rows from CollectListResponse.ResponselistDTO items, showing title, episode
 * progress, cover, category and favorite state, and drawing a shadowed card background. Each bind
 * reads the public editMode flag to pick one of two row behaviours. Outside edit mode, a row tap
 * goes to the adapter's item click with the bound position. In edit mode, a row tap toggles the
 * row's checkbox, and the checkbox listener writes the result into the DTO's isChecked field.
 * Because isChecked is stored on the DTO, the selection survives view recycling and is restored on
 * the next bind.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.CollectListResponse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import background.ViewBackgroundHelper;
import common.ImageLoader;
import common.DensityUtils;

public class WatchHistoryAdapter extends BaseQuickAdapter<CollectListResponse.ResponselistDTO, QuickViewHolder> {
    /**
     * Read only inside onBindViewHolder, so a change shows on visible rows only after they are
     * rebound, for example through notifyDataSetChanged.
     */
    public boolean editMode;
    /**
     * Runs for each bind, including on recycled holders, so every listener and visibility is set
     * again here rather than once at creation.
     */
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int position, @Nullable CollectListResponse.ResponselistDTO responselistDTO) {
        quickViewHolder.setText(R.id.tv_title, responselistDTO.movieName);
        // The progress label puts the raw sequence number into the text, so a sequence of 5 shows
        // episode 5.
        quickViewHolder.setText(R.id.tv_watch_history, "观看至第" + responselistDTO.sequence + "集");
        ImageLoader.getInstance().loadImage(quickViewHolder.itemView.getContext(), responselistDTO.coverUrl, quickViewHolder.getView(R.id.iv_image));
        // The checkbox shows only in edit mode and the delete icon only outside it, so the two
        // never appear together.
        quickViewHolder.setGone(com.rensatia.skits.R.id.checkbox, !editMode);
        quickViewHolder.setGone(R.id.iv_delete, editMode);
        quickViewHolder.setText(R.id.tv_category, responselistDTO.categoryName);
        // Only enjoyStatus 0 shows the not-collected icon and text; any other value shows the
        // collected state.
        if(responselistDTO.enjoyStatus == 0)
        {
            quickViewHolder.setText(R.id.like_info, "收藏");
            ((ImageView)quickViewHolder.getView(R.id.like_image)).setImageResource(R.drawable.ic_un_collect_90);
        }
        else
        {
            quickViewHolder.setText(R.id.like_info, "已收藏");
            ((ImageView)quickViewHolder.getView(R.id.like_image)).setImageResource(R.drawable.ic_collected90);
        }
        if(editMode)
        {
            // In edit mode a tap anywhere on the row flips the checkbox, which in turn fires
            // onCheckChanged for this row's DTO.
            quickViewHolder.getView(com.rensatia.skits.R.id.parent).setOnClickListener(v -> onCheckboxRowClick(quickViewHolder, v));
        }
        else
        {
            // The position is fixed when the row is bound.
            quickViewHolder.getView(com.rensatia.skits.R.id.parent).setOnClickListener(v -> onItemClick(position, v));
        }
        CheckBox lCheckBox = quickViewHolder.getView(com.rensatia.skits.R.id.checkbox);
        // The listener is replaced before setChecked. On a recycled view, setChecked would
        // otherwise call the old listener and write into a previous item's DTO; with the new
        // listener it only writes the same value back into this item's DTO.
        lCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(responselistDTO, buttonView, isChecked));
        lCheckBox.setChecked(responselistDTO.isChecked);
        ViewBackgroundHelper.setShadowBackground(quickViewHolder.getView(R.id.fl_item),
                Color.parseColor("#FFFDF9"),
                DensityUtils.dpToPx(quickViewHolder.itemView.getContext(), 5.0),
                Color.parseColor("#EEF0F2"),
                DensityUtils.dpToPx(quickViewHolder.itemView.getContext(), 5.0),
                0, 0);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_watch_history, parent);
    }

    /**
     * Toggles by inverting the current checked state. isPressed is false for this programmatic
     * change, so it does not trigger a full list refresh.
     */
    @SensorsDataInstrumented
    public static void onCheckboxRowClick(QuickViewHolder holder, View v) {
        ((CheckBox) holder.getView(com.rensatia.skits.R.id.checkbox)).setChecked(!((CheckBox) holder.getView(com.rensatia.skits.R.id.checkbox)).isChecked());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCheckChanged(CollectListResponse.ResponselistDTO responselistDTO, CompoundButton buttonView, boolean isChecked) {
        responselistDTO.isChecked = isChecked;
        // The refresh runs only for a checkbox the user actually pressed. The setChecked call
        // during bind is not pressed, so binding never starts another full rebind from inside
        // itself.
        if (buttonView.isPressed()) {
            notifyDataSetChanged(); // 刷新整个列表的选中状态
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View v) {
        // Calls BaseQuickAdapter's own onItemClick(View, int) overload, which has its arguments in
        // the opposite order.
        onItemClick(v, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
