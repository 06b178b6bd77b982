/*
 * Shows each photo record as one image: onBindViewHolder loads photoUrl into the photo view of
 * adapter_ground_photos through the shared ImageLoader, and onCreateViewHolder inflates that
 * single layout for every row. No text is set and the position is never read. The class is marked
 * deprecated.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.GroundPhotosResponse;

import common.ImageLoader;

@Deprecated
public class GroundPhotosAdapter extends BaseQuickAdapter<GroundPhotosResponse.RecordsDTO, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable GroundPhotosResponse.RecordsDTO item) {
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.photoUrl, holder.getView(R.id.photo));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every row uses adapter_ground_photos, whatever the viewType.
        return new QuickViewHolder(R.layout.adapter_ground_photos, parent);
    }
}
