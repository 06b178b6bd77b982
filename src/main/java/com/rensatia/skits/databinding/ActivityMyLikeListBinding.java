/*
 * Wraps the activity_my_like_list layout, whose root is a RelativeLayout: inflate builds the tree,
 * and bind looks up six required descendants in a fixed order (confirm, container, delete,
 * edit_layout, rv, smart) before constructing the binding. Each view is held under exactly one
 * field, and the first ID not found becomes a NullPointerException naming it.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyLikeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * TextView under R.id.confirm; delete is the TextView under R.id.delete.
   */
  @NonNull
  public final TextView confirm;

  /**
   * LoadingLayout under R.id.container, the ID the pay record and search bindings also use for
   * their LoadingLayout.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView delete;

  /**
   * CardView under R.id.edit_layout.
   */
  @NonNull
  public final CardView editLayout;

  @NonNull
  public final RecyclerView likeList;

  /**
   * SmartRefreshLayout under R.id.smart.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMyLikeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirm,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView delete,
      @NonNull CardView editLayout, @NonNull RecyclerView likeList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.loadingLayout = loadingLayout;
    this.delete = delete;
    this.editLayout = editLayout;
    this.likeList = likeList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_like_list, parent, false);
    // Requires a non-null parent when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLikeListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id left at the failing ID; if confirm and container exist
    // but delete does not, id is R.id.delete and the message names it.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      CardView editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Same ID as rv in ActivitySearchBinding. The result is assigned as a RecyclerView,
      // so a view of another type under this ID fails here with ClassCastException.
      id = R.id.rv;
      RecyclerView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six views are found, so a wrong root
      // type surfaces as ClassCastException, not as a missing ID.
      return new ActivityMyLikeListBinding((RelativeLayout) rootView, confirm, loadingLayout,
          delete, editLayout, likeList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
