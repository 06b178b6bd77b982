/*
 * View binding for R.layout.activity_consumer_record. It covers a LinearLayout root with a
 * LoadingLayout, a DrawerLayout with a side panel, a SmartRefreshLayout, two RecyclerViews, text
 * views and a footer. inflate creates the tree, and bind resolves the ten children by id. bind
 * returns a complete binding or throws a NullPointerException that names the first id not found.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConsumerRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Looked up by the id "content", not by an id matching the field name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Looked up by the id "left"; the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Parameter order matches the field order and the order of lookups in bind; the constructor
   * itself checks nothing.
   */
  public ActivityConsumerRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull LinearLayout contentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout sideLayout,
      @NonNull RecyclerView recordList, @NonNull TextView emptyText,
      @NonNull RecyclerView filterList, @NonNull TextView filterText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.sideLayout = sideLayout;
    this.recordList = recordList;
    this.emptyText = emptyText;
    this.filterList = filterList;
    this.filterText = filterText;
    this.refreshLayout = refreshLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consumer_record, parent, false);
    // Attaching is done by hand after inflating with attach false, so bind always receives the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumerRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so when several are missing the message only names
    // the earliest in this order, starting with loadingLayout.
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Example: if this view is missing, id stays R.id.content and the error ends in
      // ":id/content", not contentLayout.
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // Same pattern: an error for sideLayout would name "left".
      id = R.id.left;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast requires a LinearLayout root.
      return new ActivityConsumerRecordBinding((LinearLayout) rootView, loadingLayout,
          contentLayout, drawerLayout, sideLayout, recordList, emptyText, filterList, filterText,
          refreshLayout, footerLayout);
    }
    // getResourceName turns the failed id into package:type/entry form for the message, and the
    // exception is thrown rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
