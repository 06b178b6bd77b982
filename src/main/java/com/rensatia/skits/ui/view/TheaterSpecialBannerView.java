/*
 * Shows a column's movies as a carousel of cover images and opens the episode list for the slide
 * that is tapped. The constructor inflates the layout and builds MyBannerAdapter over the shared
 * items list. It then attaches the indicator and ties the banner to the hosting activity's
 * lifecycle. setData later refills that same list and notifies the adapter, so both the adapter
 * and the click listener read the current entries. The constructor casts getContext() to
 * BaseActivity, so this view has to be created with such an activity as its context.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.databinding.AdapterBannerBinding;
import com.rensatia.skits.databinding.ViewTheaterBannerBinding;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;

public class TheaterSpecialBannerView extends LinearLayout {

    /**
     * setData clears and refills this one list instance instead of assigning a new one, because it
     * is the list handed to the adapter at construction and the list the click listener indexes.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> items = new ArrayList<>();
    public ViewTheaterBannerBinding binding;

    public MyBannerAdapter adapter;


    public TheaterSpecialBannerView(Context context) {
        this(context, null);

    }

    public TheaterSpecialBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterSpecialBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TheaterSpecialBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = ViewTheaterBannerBinding.inflate(LayoutInflater.from(context), this, true);

        // The adapter is built over items before any data arrives, so the banner starts empty
        // until setData is called.
        adapter = new MyBannerAdapter(items);
        binding.bannerView.setIndicator(binding.indicatorView, false);

        binding.bannerView.setAdapter(adapter)
                .addBannerLifecycleObserver((BaseActivity)getContext())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // position is used directly as an index into items. A tap on the second
                        // slide opens items.get(1).movieId at items.get(1).nowEpisodeId, with
                        // false as the last argument.
                        EpisodeListActivity.open(getContext(), items.get(position).movieId, items.get(position).nowEpisodeId, false);
                    }
                });
    }

    /**
     * A null column or null list returns early and leaves the current slides in place. An empty
     * list clears the banner. A column of 4 entries replaces the old ones, and
     * notifyDataSetChanged rebinds all 4.
     */
    public void setData(TheaterMovieListResponse.ColumnTwoListDTO item) {
        if (item == null || item.list == null) {
            return;
        }
        items.clear();
        items.addAll(item.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so onBindView can reach the item's child views directly.
     */
    public static class MyBannerViewHolder extends RecyclerView.ViewHolder {

        public AdapterBannerBinding binding;

        public MyBannerViewHolder(@NonNull AdapterBannerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public static class MyBannerAdapter extends BannerAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, MyBannerViewHolder> {

        public MyBannerAdapter(List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> data) {
            super(data);
        }

        @Override
        public MyBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view to the parent
            // itself.
            AdapterBannerBinding binding = AdapterBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyBannerViewHolder(binding);
        }

        @Override
        public void onBindView(MyBannerViewHolder holder, TheaterMovieListResponse.ColumnTwoListDTO.ListDTO data, int position, int size) {
            // The banner shows only the cover, so the item layout's category, name and description
            // views are hidden on every bind.
            holder.binding.categoryName.setVisibility(View.GONE);
            holder.binding.name.setVisibility(View.GONE);
            holder.binding.descText.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), data.coverUrl, holder.binding.coverImage);
        }
    }
}
