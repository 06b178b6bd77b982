/*
 * Gives typed access to the views of the fragment_member_pay layout, whose root is a LinearLayout.
 * inflate builds the layout and passes the root to bind, which looks up each required id beneath
 * it and throws on the first one missing. The constructor then stores each view under a primary
 * field and, for most of them, again under a name taken from its layout id. Both names of such a
 * pair refer to one view object.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatia.skits.R;

public final class FragmentMemberPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id iv_wx_pay_way, which is also reachable as ivWxPayWay.
   */
  @NonNull
  public final ImageView ivBottomDl;

  @NonNull
  public final ImageView zfLogo;

  /**
   * Holds the view with id ll_agree; it has no second name.
   */
  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlCustomView;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Holds the RecyclerView with id rv_pay_list, which is also exposed as payList.
   */
  @NonNull
  public final RecyclerView rvPayChange;

  @NonNull
  public final TextView startPrice;

  @NonNull
  public final TextView tvCustomName;

  /**
   * Holds the view with id tv_tip; it has no second name.
   */
  @NonNull
  public final TextView zfInfo;

  // The names MemberPayFragment reads, on the same views.
  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final RelativeLayout rlWxBtn;

  @NonNull
  public final RelativeLayout rlZfbBtn;

  @NonNull
  public final ImageView ivWxPayWay;

  @NonNull
  public final ImageView ivZfbPayWay;

  @NonNull
  public final TextView tvMemberAgreement;

  @NonNull
  public final TextView tvPayBtn;

  /**
   * Parameters are positional and several share a type, so their order must match the call in
   * bind. Otherwise views end up under the wrong fields without a compile error.
   */
  public FragmentMemberPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomDl,
      @NonNull ImageView zfLogo, @NonNull LinearLayout llLeft,
      @NonNull RelativeLayout rlCustomView, @NonNull RelativeLayout rlInfo,
      @NonNull RecyclerView rvPayChange, @NonNull TextView startPrice,
      @NonNull TextView tvCustomName, @NonNull TextView zfInfo) {
    this.rootView = rootView;
    this.ivBottomDl = ivBottomDl;
    this.zfLogo = zfLogo;
    this.llLeft = llLeft;
    this.rlCustomView = rlCustomView;
    this.rlInfo = rlInfo;
    this.rvPayChange = rvPayChange;
    this.startPrice = startPrice;
    this.tvCustomName = tvCustomName;
    this.zfInfo = zfInfo;
    // Aliases read only parameters. Example: rvPayChange is the RecyclerView with id rv_pay_list,
    // so payList and rvPayChange are the same list.
    this.payList = rvPayChange;
    this.rlWxBtn = rlCustomView;
    this.rlZfbBtn = rlInfo;
    this.ivWxPayWay = ivBottomDl;
    this.ivZfbPayWay = zfLogo;
    this.tvMemberAgreement = startPrice;
    this.tvPayBtn = tvCustomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPayBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error after the block can name the view that was
    // not found.
    int id;
    // The first null lookup breaks out and skips the rest. Only a root containing every id reaches
    // the constructor.
    missingId: {
      id = R.id.iv_wx_pay_way;
      ImageView ivBottomDl = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDl == null) {
        break missingId;
      }

      id = R.id.iv_zfb_pay_way;
      ImageView zfLogo = ViewBindings.findChildViewById(rootView, id);
      if (zfLogo == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rl_wx_btn;
      RelativeLayout rlCustomView = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomView == null) {
        break missingId;
      }

      id = R.id.rl_zfb_btn;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayChange = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChange == null) {
        break missingId;
      }

      id = R.id.tv_member_agreement;
      TextView startPrice = ViewBindings.findChildViewById(rootView, id);
      if (startPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_btn;
      TextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView zfInfo = ViewBindings.findChildViewById(rootView, id);
      if (zfInfo == null) {
        break missingId;
      }

      // The cast assumes fragment_member_pay's root is a LinearLayout. It runs only after all the
      // lookups above have succeeded.
      return new FragmentMemberPayBinding((LinearLayout) rootView, ivBottomDl, zfLogo, llLeft,
          rlCustomView, rlInfo, rvPayChange, startPrice, tvCustomName, zfInfo);
    }
    // Reached by a break with id set to the failed lookup. For example, a missing R.id.tv_pay_btn
    // yields a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind gets the layout root rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
