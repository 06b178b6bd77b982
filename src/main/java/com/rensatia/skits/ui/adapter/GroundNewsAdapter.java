/*
 * Binds each news record into one adapter_ground_news row: heading and content fill the title and
 * desc text views, and the image at inforUrl is loaded into the logo view through the shared
 * ImageLoader. The base adapter inflates new rows in onCreateViewHolder and fills each position in
 * onBindViewHolder. The class is marked deprecated.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.GroundNewsResponse;

import common.ImageLoader;

@Deprecated
public class GroundNewsAdapter extends BaseQuickAdapter<GroundNewsResponse.RecordsDTO, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable GroundNewsResponse.RecordsDTO item) {
        holder.setText(R.id.title, item.heading);
        holder.setText(R.id.desc, item.content);
        // The image request takes the context of the row's own view, not one held by the adapter.
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.inforUrl, holder.getView(R.id.logo));

    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every row uses adapter_ground_news, so viewType is ignored.
        return new QuickViewHolder(R.layout.adapter_ground_news, parent);
    }
}
