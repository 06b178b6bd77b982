/*
 * Renders one episode tile per item. Each tile shows its sequence number as an episode label and
 * the cover image loaded into iv_cover. A frame appears only on the tile whose episodeId equals
 * selectedEpisodeId, and the iv_free badge appears only for lock type 2.
 */
package com.rensatia.skits.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;

/**
 * 选集
 */

public class ChooseEpisodeAdapter extends BaseQuickAdapter<HomeChosenVideoResponse.EpisodeBaseResponseListDTO, QuickViewHolder> {

    /**
     * This value is compared with each item's episodeId, so the empty default frames no tile
     * unless an item's id is empty too. The adapter does not refresh itself when this changes.
     */
    public String selectedEpisodeId = "";

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.adapter_choose_episode, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int pos, @Nullable HomeChosenVideoResponse.EpisodeBaseResponseListDTO item) {
        holder.setText(R.id.tv_episode, "第" + item.sequence + "集");
        // equals is called on the field, so a null item episodeId just means not selected.
        boolean selectedFlag = selectedEpisodeId.equals(item.episodeId);
        holder.setGone(R.id.iv_rect, !selectedFlag);
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.iv_cover));

        // Types 0 and 1 both hide iv_free. A value outside 0 to 2 sets nothing, so the recycled
        // holder keeps its earlier visibility.
        if (item.episodeLockType == 0) {
            holder.setGone(R.id.iv_free, true);
        } else if (item.episodeLockType == 1) {
            holder.setGone(R.id.iv_free, true);
        } else if (item.episodeLockType == 2) {
            holder.setGone(R.id.iv_free, false);
        }
    }
}
