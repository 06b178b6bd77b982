/*
 * Binds one search result row: title, episode status, cover image, category and introduction text.
 * The collect icon and its label follow item.collected, and both branches set both of them, so a
 * recycled row never keeps the previous result's collect state.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.ImageLoader;
import common.IntroTextBinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.SearchListResponse;

import format.EpisodeStatusFormatter;

public class SearchAdapter extends BaseQuickAdapter<SearchListResponse.Response, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchListResponse.Response item) {
        // item is dereferenced directly, so every bound position must hold a non-null response.
        holder.setText(R.id.tv_name, item.movieName);

        EpisodeStatusFormatter.setStatusText(item.status, item.totalEpisodeNum, holder.getView(R.id.update_progress));

        if (item.collected) {
            holder.setText(R.id.collect_text, "已收藏");
            holder.setImageResource(R.id.collect, R.drawable.ic_collected54);
        } else {
            holder.setText(R.id.collect_text, "收藏");
            holder.setImageResource(R.id.collect, R.drawable.ic_un_collect54);
        }

        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.ivPhoto));
        holder.setText(R.id.tv_my_category, item.categoryName);

        IntroTextBinder.bind(item.introduction, holder.getView(R.id.tv_intro));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_search, parent);
    }
}
