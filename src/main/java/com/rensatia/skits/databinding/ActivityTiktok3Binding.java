/*
 * Binds the activity_tiktok3 layout to typed fields: a back image, a refresh layout, a ViewPager2
 * and a wrapping linear layout, plus the FrameLayout root. inflate builds the layout and hands its
 * root to bind. bind resolves each view by id beneath that root and builds the object only when
 * all four are found. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTiktok3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout wrapLayout;

  public ActivityTiktok3Binding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout wrapLayout) {
    this.rootView = rootView;
    this.back = back;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktok3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktok3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the manual addView then attaches
    // it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tiktok3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktok3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order back, smart, vp2, wrap, and each searches rootView's descendants.
    // The first null result breaks out with id still naming it. For example, with no smart view,
    // back is found, refreshLayout is null, and the message ends with the resource name of
    // R.id.smart.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new ActivityTiktok3Binding((FrameLayout) rootView, back, refreshLayout, viewPager,
          wrapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
