/*
 * Groups six RecyclerView view holders, one per theater item type; each holder takes its custom
 * view as the whole row and keeps that same object in a typed public field, so an adapter binds
 * data through the field without casting itemView or searching for child views.
 */
package com.rensatia.skits.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TheaterRvHolders {

    /**
     * 片场Banner条目
     */
    public static class TheaterBannerHolder extends RecyclerView.ViewHolder {

        /**
         * Always the same object as itemView; the narrower type lets an adapter call the banner
         * view's own methods without a cast.
         */
        public TheaterBannerView bannerView;

        /**
         * The view must arrive without a parent, since RecyclerView rejects a holder whose view is
         * already attached when it is created.
         */
        public TheaterBannerHolder(@NonNull TheaterBannerView itemView) {
            // The base constructor keeps the view as itemView and throws IllegalArgumentException
            // when it is null.
            super(itemView);
            bannerView = itemView;
        }
    }

    /**
     * 片场特殊Banner条目
     */
    public static class TheaterSpecialBannerHolder extends RecyclerView.ViewHolder {
        public TheaterSpecialBannerView specialBannerView;

        public TheaterSpecialBannerHolder(@NonNull TheaterSpecialBannerView itemView) {
            super(itemView);
            specialBannerView = itemView;
        }
    }

    /**
     * 片场布局样式1
     */
    public static class TheaterStyle1Holder extends RecyclerView.ViewHolder {
        public TheaterStyle1View style1View;

        public TheaterStyle1Holder(@NonNull TheaterStyle1View itemView) {
            super(itemView);
            style1View = itemView;
        }
    }

    /**
     * 片场布局样式2
     */
    public static class TheaterStyle2Holder extends RecyclerView.ViewHolder {
        public TheaterStyle2View style2View;

        public TheaterStyle2Holder(@NonNull TheaterStyle2View itemView) {
            super(itemView);
            style2View = itemView;
        }
    }

    /**
     * 片场布局样式3
     */
    public static class TheaterStyle3Holder extends RecyclerView.ViewHolder {
        public TheaterStyle3View style3View;

        public TheaterStyle3Holder(@NonNull TheaterStyle3View itemView) {
            super(itemView);
            style3View = itemView;
        }
    }

    /**
     * 片场布局样式4
     */
    public static class TheaterStyle4Holder extends RecyclerView.ViewHolder {
        public TheaterStyle4View style4View;

        public TheaterStyle4Holder(@NonNull TheaterStyle4View itemView) {
            super(itemView);
            style4View = itemView;
        }
    }

    /**
     * 片场布局样式5
     */
    public static class TheaterStyle5Holder extends RecyclerView.ViewHolder {
        public TheaterStyle5View style5View;

        public TheaterStyle5Holder(@NonNull TheaterStyle5View itemView) {
            super(itemView);
            // As in every holder here, the field and itemView point at one view, so rebinding a
            // recycled holder updates the row on screen.
            style5View = itemView;
        }
    }
}
