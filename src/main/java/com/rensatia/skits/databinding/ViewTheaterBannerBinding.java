/*
 * Binds the view_theater_banner layout, whose root LinearLayout contains a Banner with id banner
 * and a RectangleIndicator with id indicator from the youth banner library. bind finds both
 * children and wraps them. inflate creates the layout and hands it to bind. The lookup throws a
 * NullPointerException naming whichever child is absent first.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatia.skits.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ViewTheaterBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RectangleIndicator indicatorView;

  public ViewTheaterBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull RectangleIndicator indicatorView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTheaterBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // A successful lookup of both children returns inside this block. A break means one lookup
    // failed, and id still holds that child's id.
    missingId: {
      id = R.id.banner;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById is generic, so a child with this id of another type fails with
      // ClassCastException here rather than being reported as missing.
      RectangleIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewTheaterBannerBinding((LinearLayout) rootView, bannerView, indicatorView);
    }
    // Example: banner found, indicator absent, so id is R.id.indicator and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTheaterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent afterwards only if requested. A non-null
    // parent is required in that case.
    View root = inflater.inflate(R.layout.view_theater_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
