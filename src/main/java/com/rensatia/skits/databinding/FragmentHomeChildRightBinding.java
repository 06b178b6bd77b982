/*
 * Binds fragment_home_child_right to a typed holder of its RelativeLayout root, a LoadingLayout,
 * an ImageView, a SmartRefreshLayout and a ViewPager2. inflate builds the view detached, adds it
 * to a parent only when attachToParent is true, and passes it to bind. bind finds container,
 * search, smart and vp2 in that order and throws on the first one missing.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlenix.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatia.skits.R;

public final class FragmentHomeChildRightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 pager;

  public FragmentHomeChildRightBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull ImageView search,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.search = search;
    this.refreshLayout = refreshLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_child_right, parent, false);
    // Here addView is called on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildRightBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, a missing search icon gives a message naming search, and smart and vp2 are never
    // checked.
    missingId: {
      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentHomeChildRightBinding((RelativeLayout) rootView, loadingLayout, search,
          refreshLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
