package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场特殊Banner条目
 */
public class TheaterRvHolders$TheaterSpecialBannerHolder extends RecyclerView.ViewHolder {
    /**
     * Typed reference to the item root, so binding code can call the special banner view without
     * casting.
     */
    public TheaterSpecialBannerView specialBannerView;

    public TheaterRvHolders$TheaterSpecialBannerHolder(@NonNull TheaterSpecialBannerView itemView) {
        super(itemView);
        specialBannerView = itemView;
    }
}
