package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场布局样式3
 */
public class TheaterRvHolders$TheaterStyle3Holder extends RecyclerView.ViewHolder {
    public TheaterStyle3View style3View;

    /**
     * The style 3 view is the item root, so style3View and itemView are the same object.
     */
    public TheaterRvHolders$TheaterStyle3Holder(@NonNull TheaterStyle3View itemView) {
        super(itemView);
        style3View = itemView;
    }
}
