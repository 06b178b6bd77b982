/*
 * View binding for R.layout.activity_account_detail, exposing its LinearLayout root, four text
 * views and two RecyclerViews as final fields. Callers get an instance either from inflate, which
 * creates the tree, or from bind on an existing tree. bind fails with a NullPointerException
 * instead of returning a partly filled binding.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatia.skits.R;

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView detailList;

  public ActivityAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView balanceText, @NonNull TextView subtitleText,
      @NonNull RecyclerView recordList, @NonNull TextView totalText,
      @NonNull RecyclerView detailList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.subtitleText = subtitleText;
    this.recordList = recordList;
    this.totalText = totalText;
    this.detailList = detailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be generated from it; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; findChildViewById searches
    // below rootView, not rootView itself.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.detailList;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityAccountDetailBinding((LinearLayout) rootView, titleText, balanceText,
          subtitleText, recordList, totalText, detailList);
    }
    // id still holds the failed lookup, e.g. R.id.totalText when only that view is missing, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
