package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_my_like_list. All six children are required and none may be
 * absent.
 */
public final class ActivityMyLikeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView topLayout;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMyLikeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView titleView,
      @NonNull CardView topLayout, @NonNull RecyclerView likeList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingLayout = loadingLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.likeList = likeList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root. The manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLikeListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This order decides which ID the exception reports when more than one child is missing.
      id = R.id.confirm;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      CardView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Same ID as historyList in ActivitySearchBinding. The result is assigned as a RecyclerView,
      // so a view of another type under this ID fails here with ClassCastException.
      id = R.id.rv;
      RecyclerView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; the cast is checked only after all six lookups pass.
      return new ActivityMyLikeListBinding((RelativeLayout) rootView, emptyView, loadingLayout,
          titleView, topLayout, likeList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
