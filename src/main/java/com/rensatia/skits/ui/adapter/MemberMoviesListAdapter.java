/*
 * Binds each member movie entry into item_member_movies_list: the cover image, the category name
 * as a label and the movie title, then chooses the label's background from categoryId. The base
 * adapter has one view type, so every row uses the same layout. The class is marked deprecated.
 */
package com.rensatia.skits.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.MemberMoviesListResponse;

import common.ImageLoader;

/**
 * A missing name or category shows as empty text.
 */
@Deprecated
public class MemberMoviesListAdapter extends BaseQuickAdapter<MemberMoviesListResponse.ListDTO, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MemberMoviesListResponse.ListDTO item) {
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.cover));
        holder.setText(R.id.label, item.categoryName);
        holder.setText(R.id.movie_title, item.movieName);
        // Each group of categoryId values picks a label background. Ids not listed clear it, as
        // the layout has it, so a recycled row never keeps an earlier row's background.
        switch (item.categoryId) {
            // For example categoryId 8 gets the strike background, 200004 the flirt one and 1 the
            // rebirth one, while 3 falls to the default branch and loses any background.
            case 4:
            case 8:
            case 12:
                holder.setBackgroundResource(R.id.label, R.drawable.ic_projects_back_strike);
                break;
            case 5:
            case 9:
            case 11:
                holder.setBackgroundResource(R.id.label, R.drawable.ic_play_frenzy);
                break;
            case 7:
            case 10:
            case 200004:
                holder.setBackgroundResource(R.id.label, R.drawable.ic_play_flirt);
                break;
            case 1:
            case 6:
            case 200003:
                holder.setBackgroundResource(R.id.label, R.drawable.ic_rebirth);
                break;
            default:
                holder.setBackgroundResource(R.id.label, 0);
                break;
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_member_movies_list, parent);
    }
}
