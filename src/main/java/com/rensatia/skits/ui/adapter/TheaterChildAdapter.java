/*
 * Renders a theatre column list with one layout per view type: a banner, a special banner, five
 * numbered styles and an in-feed ad slot. getItemViewType picks the type from each item's type and
 * style fields. The constructor maps each type to a holder factory and a binder, and each binder
 * hands the item to its own custom view. Ad rows pass their TTFeedAd to renderAd, which renders
 * express ads into the row's FrameLayout and clears the slot again on render failure or when the
 * user dismisses the ad. adLoaded is the one piece of state these ad callbacks share.
 */
package com.rensatia.skits.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.view.TheaterBannerView;
import com.rensatia.skits.ui.view.TheaterRvHolders;
import com.rensatia.skits.ui.view.TheaterSpecialBannerView;
import com.rensatia.skits.ui.view.TheaterStyle1View;
import com.rensatia.skits.ui.view.TheaterStyle2View;
import com.rensatia.skits.ui.view.TheaterStyle3View;
import com.rensatia.skits.ui.view.TheaterStyle4View;
import com.rensatia.skits.ui.view.TheaterStyle5View;

import java.util.List;

public class TheaterChildAdapter extends BaseMultiItemAdapter<TheaterMovieListResponse.ColumnTwoListDTO> {
    /**
     * One flag for the whole adapter, not one per row: the most recent render success, render
     * failure or dislike among all ad rows sets its value.
     */
    public boolean adLoaded = false;

    /**
     * Registers one listener per view type; the keys must match what getItemViewType returns,
     * which is 0 or an item's style value. For example an item with type 2 and style 3 gets
     * TheaterStyle3View, and any item whose type is not 2 gets the banner.
     */
    public TheaterChildAdapter() {
        // Type 0 is the fallback for every item whose type is not 2, and for negative positions.
        addItemType(0, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterBannerHolder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterBannerHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                holder.bannerView.bindData(item, holder.bannerView.getContext());
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterBannerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterBannerView view = new TheaterBannerView(parent.getContext());
                // Banner, special banner and style 2 views get MATCH_PARENT width and WRAP_CONTENT
                // height here; styles 1, 3, 4 and 5 through matchWidth.
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new TheaterRvHolders.TheaterBannerHolder(view);
            }
        });
        // Reached only by items with type 2 and style 6.
        addItemType(6, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterSpecialBannerHolder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterSpecialBannerHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                holder.specialBannerView.setData(item);
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterSpecialBannerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterSpecialBannerView view = new TheaterSpecialBannerView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new TheaterRvHolders.TheaterSpecialBannerHolder(view);
            }
        });
        addItemType(1, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterStyle1Holder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterStyle1Holder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                holder.style1View.setData(item);
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterStyle1Holder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Styles 1, 3, 4 and 5 are built with the adapter's getContext(), while the
                // banner, special banner and style 2 use the parent's context.
                return new TheaterRvHolders.TheaterStyle1Holder(matchWidth(new TheaterStyle1View(getContext())));
            }
        });

        addItemType(3, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterStyle3Holder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterStyle3Holder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                holder.style3View.setData(item);
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterStyle3Holder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TheaterRvHolders.TheaterStyle3Holder(matchWidth(new TheaterStyle3View(getContext())));
            }
        });

        addItemType(2, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterStyle2Holder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterStyle2Holder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                holder.style2View.setData(item);
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterStyle2Holder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

                TheaterStyle2View view = new TheaterStyle2View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new TheaterRvHolders.TheaterStyle2Holder(view);
            }
        });
        addItemType(4, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterStyle4Holder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterStyle4Holder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                holder.style4View.setData(item);
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterStyle4Holder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

                return new TheaterRvHolders.TheaterStyle4Holder(matchWidth(new TheaterStyle4View(getContext())));
            }
        });

        addItemType(5, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, TheaterRvHolders.TheaterStyle5Holder>() {
            @Override
            public void onBind(@NonNull TheaterRvHolders.TheaterStyle5Holder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                // Style 5 is bound through setColumn rather than setData like the other styles.
                holder.style5View.setColumn(item);
            }

            @NonNull
            @Override
            public TheaterRvHolders.TheaterStyle5Holder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TheaterRvHolders.TheaterStyle5Holder(matchWidth(new TheaterStyle5View(getContext())));
            }
        });

        // type -1：广告布局
        addItemType(-1, new OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, AdViewHolder>() {
            @Override
            public void onBind(@NonNull AdViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO item) {
                // Reached only by items with type 2 and style -1; a null ad field is handled
                // inside renderAd by collapsing the slot.
                renderAd(holder.adContainer, item.ad);
            }

            @NonNull
            @Override
            public AdViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_info_flow_ad, parent, false);
                return new AdViewHolder(view);
            }
        });
    }

    /**
     * Replaces any layout params with MATCH_PARENT width and WRAP_CONTENT height and returns the
     * same view, so it can wrap a constructor call inline.
     */
    private static <T extends View> T matchWidth(T view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Called on every bind of an ad row, so each rebind installs fresh render and dislike
     * listeners on the ad and, for express ads, renders it again into the recycled container.
     */
    public final void renderAd(ViewGroup container, TTFeedAd ad) {
        // A missing ad collapses the slot so the row takes no space.
        if (ad == null) {
            container.setVisibility(View.GONE);
            Log.d(" 信息流广告", "广告已经无效，null");
        } else {
            MediationNativeManager mNativeManager = ad.getMediationManager();
            // Only express ads with a mediation manager are rendered here; for any other ad the
            // container is left as it is, and only the dislike callback below is set.
            if (mNativeManager != null) {
                if (mNativeManager.isExpress()) {
                    ad.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                            Log.d("信息流广告", "onRenderSuccess");
                            // Runs once rendering finishes; the ad's own view replaces whatever
                            // the recycled container held before.
                            adLoaded = true;
                            container.removeAllViews();
                            container.setVisibility(View.VISIBLE);
                            // 展示渲染成功后的view
                            View adView = ad.getAdView();
                            // A view can have only one parent, and addView throws if it already
                            // has one, so the ad view is first detached, for example from a row it
                            // was shown in earlier.
                            ViewParent parent = adView.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(adView);
                            }
                            container.addView(adView);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // The slot is emptied and collapsed so no stale ad from an earlier
                            // bind stays visible.
                            adLoaded = false;
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                            Log.d("信息流广告", "onRenderFail   code=" + code + ",msg=" + msg);
                        }
                    });
                    // The outcome arrives through the listener set above, not as a return value.
                    ad.render();
                }
            }
            // The cast requires getContext() to return an Activity, or it throws
            // ClassCastException. The callback is set for every non-null ad, express or not.
            ad.setDislikeCallback((Activity) getContext(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike reason clears the row's ad the same way a render failure
                    // does.
                    adLoaded = false;
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });

        }
    }

    /**
     * Only items with type 2 choose their layout, by returning their style as the view type. For
     * example type 2 with style -1 gives the ad row, type 2 with style 6 gives the special banner,
     * and type 1 gives 0, the banner.
     */
    @Override
    public int getItemViewType(int position, @NonNull List<? extends TheaterMovieListResponse.ColumnTwoListDTO> list) {
        if (position >= 0) {
            // type 为 2 时按 style 区分布局
            if (list.get(position).type == 2) {
                return list.get(position).style;
            } else {
                return 0;
            }
        } else {
            // A negative position is only logged and mapped to the banner, without reading the
            // list.
            Log.d("BANNER_SPECIAL", position + "BANNER_style");
            return 0;
        }
    }

    /**
     * Holds the row's FrameLayout; renderAd fills and hides this container, not the row itself.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }
}
