/*
 * Binds fragment_ground_photos to a typed holder of its LinearLayout root, a LoadingLayout, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads share one path: inflate detached,
 * add to the parent when attachToParent is true, then call bind. bind resolves container,
 * photos_rv and smart in that order.
 */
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
import com.rensatia.skits.R;

public final class FragmentGroundPhotosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGroundPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroundPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root must be placed in a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroundPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the returned view is the layout root, which bind casts to
    // LinearLayout. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ground_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroundPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here with id unchanged. For instance, if photos_rv is
    // absent, the exception names photos_rv and smart is never searched.
    missingId: {
      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.photos_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentGroundPhotosBinding((LinearLayout) rootView, loadingLayout, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
