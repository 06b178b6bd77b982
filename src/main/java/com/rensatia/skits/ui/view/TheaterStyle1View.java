/*
 * Shows a column's title and at most three of its movies, each with name, episode status, category
 * and cover, and opens the episode list for a tapped row. setData trims the column to its first
 * three entries and shows the change view only when more exist. It submits the trimmed list to
 * TheaterStyle1Adapter and keeps that same list in items, so click positions line up with the rows
 * on screen. items stays null until setData has received a non-null list.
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
import com.rensatia.skits.databinding.ViewMustSeeBinding;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;

import java.util.ArrayList;
import java.util.List;

import format.EpisodeStatusFormatter;
import common.ImageLoader;

public class TheaterStyle1View extends LinearLayout {

    /**
     * Holds exactly the list last submitted to the adapter, at most three entries. It is null
     * until setData succeeds.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> items;
    public ViewMustSeeBinding binding;
    public final TheaterStyle1Adapter adapter;


    public TheaterStyle1View(Context context) {
        this(context, null);

    }

    public TheaterStyle1View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterStyle1View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TheaterStyle1View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = ViewMustSeeBinding.inflate(LayoutInflater.from(context), this, true);

        adapter = new TheaterStyle1Adapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
    }

    /**
     * position is an adapter row, and it is valid for items because both refer to the same trimmed
     * list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        //进入剧集列表页面
        EpisodeListActivity.open(v.getContext(), items.get(position).movieId, items.get(position).nowEpisodeId, false);

    }

    /**
     * A null column or null list returns early and leaves the title, rows and change view as they
     * were.
     */
    public void setData(TheaterMovieListResponse.ColumnTwoListDTO item) {
        if (item == null || item.list == null) {
            return;
        }
        binding.tv.setText(item.name);

        // For three entries or fewer, the submitted list is a copy of item.list. For more, it is
        // replaced by subList(0, 3), a view backed by the caller's list.
        TheaterMovieListResponse.ColumnTwoListDTO itemNew = new TheaterMovieListResponse.ColumnTwoListDTO();
        itemNew.list = new ArrayList<>();
        itemNew.list.addAll(item.list);
        // With 5 entries, rows 0 to 2 are shown and change becomes visible. With exactly 3, all
        // are shown and change is hidden.
        if (item.list.size() > 3) {
            itemNew.list = item.list.subList(0, 3);
            //超过3条时显示
            binding.change.setVisibility(VISIBLE);
        } else {
            binding.change.setVisibility(GONE);
        }

        adapter.submitList(itemNew.list);
        // Assigned after submitList so items matches what the adapter holds.
        items = itemNew.list;
    }

    /**
     * Binds each row from view_adapter_must_see: title, formatted status tag, category name and
     * cover image.
     */
    public static class TheaterStyle1Adapter extends BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, QuickViewHolder> {

        @Override
        @NonNull
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
            return new QuickViewHolder(R.layout.view_adapter_must_see, viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO.ListDTO item) {
            // Positions 3 and above are left unbound. setData never submits more than three
            // entries, so only rows 0 to 2 are filled.
            if (position > 2) {
                return;
            }

            holder.setText(R.id.title_text, item.movieName);

            // EpisodeStatusFormatter writes text built from the status and total episode count
            // into tag_text.
            EpisodeStatusFormatter.setStatusText(item.status, item.totalEpisodeNum, holder.getView(R.id.tag_text));

            //显示分类名称
            holder.setText(R.id.second_text, item.categoryName);

            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.image_view));
        }
    }
}
