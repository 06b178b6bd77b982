/*
 * Wraps the activity_member_pay_record layout: inflate builds the tree, and bind finds the three
 * required descendants container, rv_list and smart in that order, then builds the binding or
 * throws for the first one absent. statusView and recordRecyclerView are second names for
 * loadingLayout and recordList, assigned from the same constructor arguments, so each pair refers
 * to one view.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.rensatia.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMemberPayRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recordList;

  /**
   * SmartRefreshLayout under R.id.smart; it has no second name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  // The names MemberPayRecordActivity reads, on the same views.
  @NonNull
  public final LoadingLayout statusView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  public ActivityMemberPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recordList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    // The aliases reuse the arguments instead of separate lookups: statusView is the LoadingLayout
    // under R.id.container and recordRecyclerView the RecyclerView under R.id.rv_list.
    this.statusView = loadingLayout;
    this.recordRecyclerView = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_pay_record, parent, false);
    // attachToParent true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPayRecordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A miss breaks out with id set to that lookup's ID; with R.id.container present but
    // R.id.rv_list absent, the exception names rv_list and R.id.smart is never checked.
    missingId: {
      id = R.id.container;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, which happens
      // only after all three lookups succeeded.
      return new ActivityMemberPayRecordBinding((LinearLayout) rootView, loadingLayout, recordList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
