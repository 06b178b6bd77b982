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

public final class ViewMustSeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  /**
   * Unlike the other bindings here, change comes before recyclerView, so positional arguments cannot
   * be copied across from them.
   */
  public ViewMustSeeBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.change = change;
    this.recyclerView = recyclerView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMustSeeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // change is searched first here, so when several children are absent it is the one named in the
    // exception.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewMustSeeBinding((LinearLayout) rootView, change, recyclerView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMustSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root, not parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_must_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
