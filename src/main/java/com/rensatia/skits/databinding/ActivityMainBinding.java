/*
 * Holds typed references to the main layout's root, the page ViewPager and four bottom-bar
 * buttons, each with an icon and a label. inflate builds the layout with no parent and passes its
 * root to bind. bind looks up thirteen children by ID in a fixed order and returns the binding
 * only if all are present. Otherwise the first missing ID is reported by name in a
 * NullPointerException.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensatia.skits.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A classic ViewPager, which MainActivity gives a fragment adapter and turns only from the
   * bottom bar.
   */
  @NonNull
  public final ViewPager vp2;

  /**
   * Tap target for the first tab. The iv and tv fields that follow are its icon and label, and the
   * same three fields repeat for each tab.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final LinearLayout llJvchang;

  /**
   * Bound to R.id.iv_juchang while its siblings use the jvchang spelling, so a renamed ID has to
   * match here.
   */
  @NonNull
  public final ImageView ivJuchang;

  @NonNull
  public final TextView tvJvchang;

  @NonNull
  public final LinearLayout llGround;

  @NonNull
  public final ImageView ivGround;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final TextView tvMe;

  /**
   * Only stores references; bind supplies them after checking each one.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vp2, @NonNull LinearLayout llHome, @NonNull ImageView ivHome, @NonNull TextView tvHome, @NonNull LinearLayout llJvchang, @NonNull ImageView ivJuchang, @NonNull TextView tvJvchang, @NonNull LinearLayout llGround, @NonNull ImageView ivGround, @NonNull TextView tvGround, @NonNull LinearLayout llMe, @NonNull ImageView ivMe, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.vp2 = vp2;
    this.llHome = llHome;
    this.ivHome = ivHome;
    this.tvHome = tvHome;
    this.llJvchang = llJvchang;
    this.ivJuchang = ivJuchang;
    this.tvJvchang = tvJvchang;
    this.llGround = llGround;
    this.ivGround = ivGround;
    this.tvGround = tvGround;
    this.llMe = llMe;
    this.ivMe = ivMe;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add the returned root
    // itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first missing view, and id still holds that view's ID for
    // the error below.
    missingId: {
      id = R.id.vp2;
      ViewPager vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.ll_jvchang;
      LinearLayout llJvchang = ViewBindings.findChildViewById(rootView, id);
      if (llJvchang == null) {
        break missingId;
      }

      id = R.id.iv_juchang;
      ImageView ivJuchang = ViewBindings.findChildViewById(rootView, id);
      if (ivJuchang == null) {
        break missingId;
      }

      id = R.id.tv_jvchang;
      TextView tvJvchang = ViewBindings.findChildViewById(rootView, id);
      if (tvJvchang == null) {
        break missingId;
      }

      id = R.id.ll_ground;
      LinearLayout llGround = ViewBindings.findChildViewById(rootView, id);
      if (llGround == null) {
        break missingId;
      }

      id = R.id.iv_ground;
      ImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.tv_ground;
      TextView tvGround = ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type fails here
      // with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, vp2, llHome, ivHome, tvHome, llJvchang, ivJuchang, tvJvchang, llGround, ivGround, tvGround, llMe, ivMe, tvMe);
    }
    // The message ends in the full resource name, for example one ending in "id/vp2" when the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
