/*
 * Binds the adapter_banner layout to typed fields. These are a LinearLayout root, six text views,
 * a shapeable cover image, an icon, and an inner linear layout. inflate creates the layout from
 * its resource and passes the new root to bind. bind resolves the nine child views in a fixed
 * order and builds the object only if all exist. Any missing view ends the build with a
 * NullPointerException naming that view's id, so a returned instance never holds a null view.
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

import com.rensatia.skits.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeNow;

  @NonNull
  public final TextView state;

  public AdapterBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull TextView collectNum, @NonNull ShapeableImageView coverImage,
      @NonNull TextView descText, @NonNull ImageView iconView, @NonNull LinearLayout itemLayout,
      @NonNull TextView name, @NonNull TextView seeNow, @NonNull TextView state) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.collectNum = collectNum;
    this.coverImage = coverImage;
    this.descText = descText;
    this.iconView = iconView;
    this.itemLayout = itemLayout;
    this.name = name;
    this.seeNow = seeNow;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here. The parent, which may be null, lets the
    // inflater build layout params for the root. With attachToRoot false the root itself is
    // returned, and addView below attaches it only when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The nine lookups run in the order categoryName, collectNum, cover, desc, like_ic, like_lin,
    // name, see_now, state. The first one that returns null leaves the block. For example, if desc
    // is absent, the first three are found, descText is null, id stays R.id.desc, and the
    // exception message ends with that id's resource name.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.collectNum;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.like_ic;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.like_lin;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.see_now;
      TextView seeNow = ViewBindings.findChildViewById(rootView, id);
      if (seeNow == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterBannerBinding((LinearLayout) rootView, categoryName, collectNum, coverImage,
          descText, iconView, itemLayout, name, seeNow, state);
    }
    // getResourceName maps the numeric id to its full resource name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
