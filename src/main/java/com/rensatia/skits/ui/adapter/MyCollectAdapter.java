/*
 * Binds collected-show rows with a title, a watched-up-to label built from item.sequence, episode
 * status, a cover image and a selection checkbox. Selection lives in each item's isChecked field,
 * so it survives view recycling. Each change triggers a rebind of that row so the cover overlay
 * follows the checkbox. Rows whose movieId is "special" swap the whole normal layout for a
 * separate scrollable block.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rensatia.skits.R;

import common.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.model.response.CollectListResponse;

import format.EpisodeStatusFormatter;

/**
 * Adapter for the collection list. editMode decides whether a row tap toggles the row's checkbox
 * or goes to onItemClick with the bound position.
 */
public class MyCollectAdapter extends BaseQuickAdapter<CollectListResponse.ResponselistDTO, QuickViewHolder> {
    /**
     * Read only during binding, so rows already on screen keep their old tap behaviour until they
     * are rebound.
     */
    public boolean editMode;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CollectListResponse.ResponselistDTO item) {
        holder.setText(com.rensatia.skits.R.id.tv_name, item.movieName);
        holder.setText(com.rensatia.skits.R.id.tv_to, "观看至：第" + item.sequence + "集");
        EpisodeStatusFormatter.setStatusText(item.status, item.totalEpisodeNum, holder.getView(R.id.state));

        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(com.rensatia.skits.R.id.ivPhoto));
        holder.setGone(R.id.checkbox, !editMode);
        if (editMode) {
            // A tap only flips the checkbox; the checked-change listener set below stores the new
            // state.
            holder.getView(com.rensatia.skits.R.id.parent).setOnClickListener((v) -> {
                ((CheckBox) holder.getView(R.id.checkbox)).setChecked(!((CheckBox) holder.getView(R.id.checkbox)).isChecked());
            });
        } else {
            holder.getView(com.rensatia.skits.R.id.parent).setOnClickListener((v) -> {
                onItemClick(v, position);
            });
        }
        ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener((v, isCheck) -> {
            // The listener is replaced before the setChecked call below, so restoring this item's
            // state cannot write into the item this recycled holder showed before.
            item.isChecked = isCheck;
            // Posting defers the rebind, since this listener also fires from setChecked during
            // binding, and RecyclerView throws if notified while it computes a layout.
            holder.getView(com.rensatia.skits.R.id.cover).post((() -> notifyItemChanged(position)));
        });
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(item.isChecked);
        holder.setGone(com.rensatia.skits.R.id.cover, !item.isChecked);
        // special 项隐藏普通条目布局
        if ("special".equals(item.movieId)) {
            holder.setGone(com.rensatia.skits.R.id.parent, true);
            holder.setGone(com.rensatia.skits.R.id.nestedScrollView, false);
        } else {
            // Both views are set in both branches because a recycled holder may still carry the
            // other state.
            holder.setGone(com.rensatia.skits.R.id.parent, false);
            holder.setGone(com.rensatia.skits.R.id.nestedScrollView, true);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_my_collect, parent);
    }
}
