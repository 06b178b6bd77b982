package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场布局样式2
 */
public class TheaterRvHolders$TheaterStyle2Holder extends RecyclerView.ViewHolder {
    public TheaterStyle2View style2View;

    /**
     * The style 2 view is the item root, so style2View and itemView are the same object.
     */
    public TheaterRvHolders$TheaterStyle2Holder(@NonNull TheaterStyle2View itemView) {
        super(itemView);
        style2View = itemView;
    }
}
