/*
 * Binds the views of the activity_me_watch_history layout: a LoadingLayout, a SmartRefreshLayout,
 * a RecyclerView, a bottom LinearLayout and two TextViews, held beside the LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in field order
 * and returns a holder of final references. If a child is missing, it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_me_watch_history. All six children are required.
 */
public final class ActivityMeWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id container; field names differ from layout ids throughout, as with delete,
   * rv, select_all and smart.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMeWatchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView tvDelete,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelectAll, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.tvDelete = tvDelete;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.tvSelectAll = tvSelectAll;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; the view is added by the check below, so a null
    // parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_me_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call, with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ActivityMeWatchHistoryBinding((LinearLayout) rootView, loadingLayout, tvDelete,
          layoutBottom, recyclerView, tvSelectAll, refreshLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads, for
    // example, Missing required view with ID: com.rensatia.skits:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
