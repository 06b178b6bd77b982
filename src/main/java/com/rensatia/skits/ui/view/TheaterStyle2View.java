/*
 * Shows a column as a horizontal carousel of covers that scale and snap to the centre, plus a
 * see-all button that opens the centred movie. The constructor puts the adapter, a
 * CarouselLayoutManager and a CenterSnapHelper on one RecyclerView. setData stores the column list
 * in items, sets infinite scrolling from the list size and submits the list. Both click paths
 * index items: a tap uses the tapped position, and the see-all button uses the layout manager's
 * current centred position. items must therefore be the list last submitted.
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
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ViewTheaterHotBinding;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import common.ImageLoader;

public class TheaterStyle2View extends LinearLayout {
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> items;
    public final ViewTheaterHotBinding binding;
    /**
     * Kept as a field so onPlayClick can ask which item is centred and setData can switch infinite
     * mode.
     */
    public final CarouselLayoutManager layoutManager;
    public final TheaterStyle2Adapter adapter;

    public TheaterStyle2View(Context context) {
        this(context, null);
    }

    public TheaterStyle2View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterStyle2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TheaterStyle2View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = ViewTheaterHotBinding.inflate(LayoutInflater.from(context), this, true);

        // Snaps the nearest item to the centre once scrolling stops.
        CenterSnapHelper snapHelper = new CenterSnapHelper();

        adapter = new TheaterStyle2Adapter();
        binding.recyclerView.setAdapter(adapter);

        // Up to 5 items are laid out at once. setMinScale(0.8F) gives the lowest scale factor for
        // items away from the centre.
        layoutManager = new CarouselLayoutManager.Builder(getContext(), -10)
                .setMaxVisibleItemCount(5).build();
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setMinScale(0.8F);
        binding.recyclerView.scrollToPosition(0);
        // Clears any fling listener before the snap helper is attached, so the snap helper is what
        // handles flings.
        binding.recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recyclerView);

        adapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
        binding.seeAll.setOnClickListener(this::onPlayClick);
    }

    /**
     * Scrolls the tapped cover to the centre and then opens its episode list, using position as an
     * index into items.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        com.leochuan.ScrollHelper.smoothScrollToTargetView(binding.recyclerView, v);
        //进入剧集列表页面
        EpisodeListActivity.open(v.getContext(), items.get(position).movieId, items.get(position).nowEpisodeId, false);

    }

    /**
     * Opens the movie at layoutManager.getCurrentPosition(), the item currently centred. The click
     * is then reported through SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    private void onPlayClick(View view) {
        // Before the column arrives, or with an empty one, there is nothing to play.
        if (items == null || items.isEmpty()) {
            return;
        }
        //进入剧集列表页面
        EpisodeListActivity.open(view.getContext(), items.get(layoutManager.getCurrentPosition()).movieId, items.get(layoutManager.getCurrentPosition()).nowEpisodeId, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null column or null list returns early and keeps the previous items. An empty list still
     * passes true to setInfinite (0 != 1), and onPlayClick returns early for it.
     */
    public void setData(TheaterMovieListResponse.ColumnTwoListDTO item) {
        if (item == null || item.list == null) {
            return;
        }
        this.items = item.list;
        binding.tv.setText(item.name);
        // A single-item list passes false to setInfinite; two or more items pass true.
        layoutManager.setInfinite(item.list.size() != 1);
        // Submitted after setInfinite is set, so the layout manager is configured before the new items are
        // laid out.
        adapter.submitList(item.list);
    }

    /**
     * Binds each carousel item from view_adapter_hot with only the movie name and cover image.
     */
    public static class TheaterStyle2Adapter extends BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, QuickViewHolder> {

        @Override
        @NonNull
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
            return new QuickViewHolder(R.layout.view_adapter_hot, viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO.ListDTO item) {
            holder.setText(R.id.title_text, item.movieName);
            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.image_view));
        }
    }

}
