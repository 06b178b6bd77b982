/*
 * Gives typed access to the fragment_theater_chilid_rv layout: a LinearLayout root holding a
 * loading container, a refresh layout and a RecyclerView. inflate builds the layout and passes its
 * root to bind. bind looks up each id below that root and throws on the first one missing before
 * the constructor stores the views.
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

public final class FragmentTheaterChilidRvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.container, the same id FragmentTheaterBinding looks up. Each lookup is scoped to
   * its own root, so the two bindings do not clash.
   */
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
    // Breaking out with id still set names the missing view. For example, if R.id.smart is absent,
    // the message ends in that resource's name.
    missingId: {
      id = R.id.container;
      LoadingLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout srContent = ViewBindings.findChildViewById(rootView, id);
      if (srContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentTheaterChilidRvBinding((LinearLayout) rootView, loadLayout, rvContent,
          srContent);
    }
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
    // Inflates unattached and then adds the view manually, so bind sees the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theater_chilid_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
