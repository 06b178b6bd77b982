package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场布局样式4
 */
public class TheaterRvHolders$TheaterStyle4Holder extends RecyclerView.ViewHolder {
    public TheaterStyle4View style4View;

    /**
     * The style 4 view is the item root, so style4View and itemView are the same object.
     */
    public TheaterRvHolders$TheaterStyle4Holder(@NonNull TheaterStyle4View itemView) {
        super(itemView);
        style4View = itemView;
    }
}
