package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场Banner条目
 */
public class TheaterRvHolders$TheaterBannerHolder extends RecyclerView.ViewHolder {

    /**
     * Typed reference to the item root, so binding code needs no cast.
     */
    public TheaterBannerView bannerView;

    /**
     * The banner view is the item root, so bannerView and itemView are the same object.
     */
    public TheaterRvHolders$TheaterBannerHolder(@NonNull TheaterBannerView itemView) {
        super(itemView);
        bannerView = itemView;
    }
}
