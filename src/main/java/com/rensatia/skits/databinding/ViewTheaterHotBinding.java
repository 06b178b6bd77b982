/*
 * Gives typed access to the view_theater_hot layout: a root LinearLayout holding a RecyclerView rv
 * and three TextViews, see_all, see_more and tv. inflate builds the layout and passes it to bind.
 * bind looks the four children up in that order and either returns a binding holding them all or
 * throws a NullPointerException for the first one it cannot find.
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

public final class ViewTheaterHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView tv;

  /**
   * The arguments go in the same order as bind's lookups, and the two see_ TextViews share a type,
   * so swapping them still compiles.
   */
  public ViewTheaterHotBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView seeAll, @NonNull TextView seeMore, @NonNull TextView tv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.seeMore = seeMore;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTheaterHotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks here, and the code after the block builds the error from id. A
    // complete set of children returns from inside the block.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // see_all is checked before see_more, so if both are absent, see_all is named.
      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewTheaterHotBinding((LinearLayout) rootView, recyclerView, seeAll, seeMore, tv);
    }
    // Example: rv, see_all and see_more are found but tv is not, so id is R.id.tv and the message
    // ends with tv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTheaterHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added explicitly. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_theater_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
