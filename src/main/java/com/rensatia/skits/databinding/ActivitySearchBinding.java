/*
 * Wraps the activity_search layout: inflate builds the tree, and bind looks up eight required
 * descendants, then builds the binding or throws a NullPointerException naming the first absent
 * ID. historyLayout has no lookup of its own: bind passes the LinearLayout root for both rootView
 * and historyLayout, so a binding made by bind holds one view under both names. getRoot returns
 * that root.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.donkingliang.labels.LabelsView;
import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * FrameLayout found under R.id.area_search_history.
   */
  @NonNull
  public final FrameLayout searchLayout;

  /**
   * ImageView under R.id.clear_history.
   */
  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * When built by bind this is the root LinearLayout itself; no child is searched for it, so bind
   * never reports it missing.
   */
  @NonNull
  public final LinearLayout historyLayout;

  /**
   * RecyclerView under R.id.rv.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * EditText under R.id.search_edit; searchTextView is the TextView under R.id.search_text_view.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * LabelsView under R.id.tagView.
   */
  @NonNull
  public final LabelsView tagView;

  public ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchLayout, @NonNull ImageView clearIv,
      @NonNull LoadingLayout loadingLayout, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView rv, @NonNull EditText searchEditText,
      @NonNull TextView searchTextView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LabelsView tagView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.clearIv = clearIv;
    this.loadingLayout = loadingLayout;
    this.historyLayout = historyLayout;
    this.rv = rv;
    this.searchEditText = searchEditText;
    this.searchTextView = searchTextView;
    this.refreshLayout = refreshLayout;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If R.id.clear_history is absent, the break comes before the root cast below, so the error
    // names clear_history even when the root is not a LinearLayout.
    missingId: {
      id = R.id.area_search_history;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.clear_history;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root itself also serves as the history layout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The cast above runs after the first three lookups, so a root of another type fails with
      // ClassCastException only when area_search_history, clear_history and container were all
      // found, and the later IDs are then never checked.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tagView;
      LabelsView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both rootView and historyLayout.
      return new ActivitySearchBinding(rootView_, searchLayout, clearIv, loadingLayout,
          rootView_, rv, searchEditText, searchTextView, refreshLayout, tagView);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
