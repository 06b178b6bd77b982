/*
 * Gives typed access to the views of the fragment_theater layout: a loading container, a tab
 * indicator, a search text and a pager. inflate creates the layout, and bind resolves each id
 * under the root, throwing an exception that names the first id not found. Otherwise the views go
 * to the constructor, and getRoot returns the FrameLayout root.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlenix.view.LoadingLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.rensatia.skits.R;

public final class FragmentTheaterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.container, not from an id named after the field.
   */
  @NonNull
  public final LoadingLayout loadLayout;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final ViewPager pager;

  public FragmentTheaterBinding(@NonNull FrameLayout rootView, @NonNull LoadingLayout loadLayout,
      @NonNull MagicIndicator mIndicator, @NonNull TextView searchEdit,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.loadLayout = loadLayout;
    this.mIndicator = mIndicator;
    this.searchEdit = searchEdit;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only that one id is reported
    // even when several are absent.
    missingId: {
      id = R.id.container;
      LoadingLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.search_edit;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The pager is bound from id vp2 and typed as androidx ViewPager.
      id = R.id.vp2;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentTheaterBinding((FrameLayout) rootView, loadLayout, mIndicator, searchEdit,
          pager);
    }
    // id still holds the lookup that failed when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it after the
    // layout is inflated unattached.
    View root = inflater.inflate(R.layout.fragment_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
