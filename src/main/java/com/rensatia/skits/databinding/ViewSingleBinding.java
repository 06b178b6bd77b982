/*
 * Wraps the view_single layout. bind finds the RecyclerView rv and the TextViews see_more and tv
 * beneath the root, in that order, and returns them with the root as a LinearLayout. inflate
 * builds the layout, optionally attaches it to parent, then calls bind. Any absent child ends with
 * a NullPointerException carrying its resource name.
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

public final class ViewSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView tv;

  public ViewSingleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView seeMore, @NonNull TextView tv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seeMore = seeMore;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the exception below, because a complete
    // lookup returns from inside it.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ViewSingleBinding((LinearLayout) rootView, recyclerView, seeMore, tv);
    }
    // If rv itself is absent, id is still R.id.rv from the first step, and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached here only through the explicit addView, so a null parent works
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.view_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
