package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 片场布局样式1
 */
public class TheaterRvHolders$TheaterStyle1Holder extends RecyclerView.ViewHolder {
    public TheaterStyle1View style1View;

    /**
     * The style 1 view is the item root, so style1View and itemView are the same object.
     */
    public TheaterRvHolders$TheaterStyle1Holder(@NonNull TheaterStyle1View itemView) {
        super(itemView);
        style1View = itemView;
    }
}
