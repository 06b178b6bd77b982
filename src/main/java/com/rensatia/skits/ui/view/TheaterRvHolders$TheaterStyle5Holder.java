package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场布局样式5
 */
public class TheaterRvHolders$TheaterStyle5Holder extends RecyclerView.ViewHolder {
    public TheaterStyle5View style5View;

    /**
     * The style 5 view is the item root, so style5View and itemView are the same object.
     */
    public TheaterRvHolders$TheaterStyle5Holder(@NonNull TheaterStyle5View itemView) {
        super(itemView);
        style5View = itemView;
    }
}
