/*
 * Binds fragment_home_binge_watch to a typed holder of its FrameLayout root and five children: a
 * RecyclerView, a LoadingLayout, a CardView, a FrameLayout and a SmartRefreshLayout. Both inflate
 * overloads inflate the layout detached, attach it to the parent only on request, and pass the
 * result to bind. bind must find every child, or it throws a NullPointerException naming the first
 * absent id.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatia.skits.R;

public final class FragmentHomeBingeWatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final CardView editLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeBingeWatchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingLayout loadingLayout,
      @NonNull CardView editLayout, @NonNull FrameLayout contentFrame,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.editLayout = editLayout;
    this.contentFrame = contentFrame;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBingeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBingeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_binge_watch, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBingeWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run binge_watch_rv, container, editLayout, express_container, smart. If both
      // editLayout and smart are missing, the message names editLayout because the walk stops at
      // the first failure.
      id = R.id.binge_watch_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      // The LoadingLayout sits under the generic container id, the same id the other fragment
      // bindings here use for their loading layouts.
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      CardView editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // The express_container id is bound to the contentFrame field and must hold a FrameLayout.
      id = R.id.express_container;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another view type fails here
      // even when every child is found.
      return new FragmentHomeBingeWatchBinding((FrameLayout) rootView, recyclerView, loadingLayout,
          editLayout, contentFrame, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
