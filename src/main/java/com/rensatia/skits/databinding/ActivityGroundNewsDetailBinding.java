/*
 * View binding for R.layout.activity_ground_news_detail, exposing a LinearLayout root, a
 * ShapeableImageView cover and two text views. bind looks them up by id in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rensatia.skits.R;

public final class ActivityGroundNewsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView contentText;

  /**
   * Takes the views in lookup order and stores them unchecked.
   */
  public ActivityGroundNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull ShapeableImageView coverImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_ground_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to that lookup.
    missingId: {
      // The field is named titleText, but the view is found by the id "content". If it is missing,
      // the error names "content".
      id = R.id.content;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached once all three lookups succeeded; a root other than LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityGroundNewsDetailBinding((LinearLayout) rootView, titleText, coverImage,
          contentText);
    }
    // Example: with coverImage missing, the message ends in ":id/coverImage", since
    // getResourceName yields package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
