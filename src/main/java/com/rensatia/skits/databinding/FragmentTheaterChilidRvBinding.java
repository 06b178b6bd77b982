package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the root LinearLayout, a LoadingLayout, a RecyclerView and a SmartRefreshLayout, all
 * required.
 */
public final class FragmentTheaterChilidRvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srContent;

  public FragmentTheaterChilidRvBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadLayout, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srContent) {
    this.rootView = rootView;
    this.loadLayout = loadLayout;
    this.rvContent = rvContent;
    this.srContent = srContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterChilidRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id FragmentTheaterBinding uses for its loadLayout; each layout resolves it within
      // its own tree.
      id = 2131230945;
      LoadingLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = 2131231442;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = 2131231526;
      SmartRefreshLayout srContent = ViewBindings.findChildViewById(rootView, id);
      if (srContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new FragmentTheaterChilidRvBinding((LinearLayout) rootView, loadLayout, rvContent,
          srContent);
    }
    // Names the first view not found; getResourceName throws if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTheaterChilidRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterChilidRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets this root; a null parent with attachToParent true throws
    // below.
    View root = inflater.inflate(2131427448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
