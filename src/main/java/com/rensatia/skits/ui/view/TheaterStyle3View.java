/*
 * Shows a column's title and its movies as a ranked list, each with name, status tag and cover,
 * and opens the episode list for a tapped row. setData keeps the column list in items and submits
 * that same list to TheaterStyle3Adapter, so the click handler's position indexes the tapped
 * entry. items is null until setData has received a non-null list.
 */
package com.rensatia.skits.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ViewHotRankBinding;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;

import java.util.List;

import format.EpisodeStatusFormatter;
import common.ImageLoader;

public class TheaterStyle3View extends LinearLayout {
    /**
     * The same list instance that was submitted to the adapter, so row positions index it
     * directly.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> items;
    public final ViewHotRankBinding binding;

    public final TheaterStyle3Adapter adapter;

    public TheaterStyle3View(Context context) {
        this(context, null);
    }

    public TheaterStyle3View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterStyle3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TheaterStyle3View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        binding = ViewHotRankBinding.inflate(LayoutInflater.from(context), this, true);

        adapter = new TheaterStyle3Adapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
    }

    /**
     * position comes from the adapter, so it matches an index in items only while items is the
     * list last submitted.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        //进入剧集列表页面
        EpisodeListActivity.open(v.getContext(), items.get(position).movieId, items.get(position).nowEpisodeId, false);

    }

    /**
     * A null column or null list returns early and leaves the title and rows unchanged. An empty
     * list sets the title and shows no rows.
     */
    public void setData(TheaterMovieListResponse.ColumnTwoListDTO item) {
        if (item == null || item.list == null) {
            return;
        }
        this.items = item.list;
        binding.tv.setText(item.name);

        adapter.submitList(item.list);
    }

    /**
     * Binds each row from view_adapter_hot_rank: movie name, formatted status and cover image.
     */
    public static class TheaterStyle3Adapter extends BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, QuickViewHolder> {

        @Override
        @NonNull
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
            return new QuickViewHolder(R.layout.view_adapter_hot_rank, viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO.ListDTO item) {
            holder.setText(R.id.title_text, item.movieName);

            // The formatted status, built from the status and total episode count, goes into
            // rank_tag_text rather than a plain tag view.
            EpisodeStatusFormatter.setStatusText(item.status, item.totalEpisodeNum, holder.getView(R.id.rank_tag_text));

            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.image_view));
        }
    }

}
