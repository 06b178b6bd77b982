/*
 * Wraps the activity_member_pay layout: inflate builds the view tree and hands it to bind, which
 * looks up ten required descendants in a fixed order and passes them to the constructor, or throws
 * as soon as one is absent. The constructor stores each view under one field and, for eight of
 * them, also under a second field assigned from the same argument, so both names of a pair always
 * hold one object. getRoot returns the FrameLayout that bind cast from the inflated root.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rensatia.skits.R;

public final class ActivityMemberPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * ShapeableImageView under R.id.header; it has no second name.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * LinearLayout under R.id.ll_member_recommendation; it has no second name.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView closeIcon;

  // The names MemberPayActivity reads, on the same views.
  @NonNull
  public final TextView vipStateText;

  /**
   * Same ImageView as closeIcon, the one found under R.id.vip_logo.
   */
  @NonNull
  public final ImageView vipStateIcon;

  /**
   * Same view as firstLayout, found under R.id.rl_pay_equity_advertising_privileges;
   * secondCardLayout and thirdCardLayout likewise equal secondLayout
   * (rl_pay_equity_massive_dramas) and thirdLayout (rl_pay_equity_more_perquisites).
   */
  @NonNull
  public final RelativeLayout firstCardLayout;

  @NonNull
  public final RelativeLayout secondCardLayout;

  @NonNull
  public final RelativeLayout thirdCardLayout;

  /**
   * Same TextView as titleText, found under R.id.nick_name.
   */
  @NonNull
  public final TextView nickNameText;

  /**
   * Same RecyclerView as recordList, found under R.id.rv_member_movies_list.
   */
  @NonNull
  public final RecyclerView moviesRecyclerView;

  /**
   * Same TextView as amountText, found under R.id.tv_pay_record_btn; a listener or text set
   * through either name lands on the one view.
   */
  @NonNull
  public final TextView payRecordButton;

  public ActivityMemberPayBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout infoLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull RecyclerView recordList, @NonNull TextView amountText, @NonNull TextView priceText,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recordList = recordList;
    this.amountText = amountText;
    this.priceText = priceText;
    this.closeIcon = closeIcon;
    // The second names take arguments already stored above rather than views of their own, so
    // vipStateText is priceText, the TextView under R.id.vip_end_time.
    this.vipStateText = priceText;
    this.vipStateIcon = closeIcon;
    this.firstCardLayout = firstLayout;
    this.secondCardLayout = secondLayout;
    this.thirdCardLayout = thirdLayout;
    this.nickNameText = titleText;
    this.moviesRecyclerView = recordList;
    this.payRecordButton = amountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent layout params and stays detached;
    // the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_member_pay, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the ID just looked up, which the code
    // after the block turns into the message; lookups stop at the first miss, so with both
    // R.id.header and R.id.vip_logo absent only header is reported.
    missingId: {
      id = R.id.header;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_member_recommendation;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rl_pay_equity_advertising_privileges;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.rl_pay_equity_massive_dramas;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.rl_pay_equity_more_perquisites;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.rv_member_movies_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_pay_record_btn;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new ActivityMemberPayBinding((FrameLayout) rootView, avatarImage, infoLayout,
          titleText, firstLayout, secondLayout, thirdLayout, recordList, amountText, priceText,
          closeIcon);
    }
    // getResourceName yields the full package:type/name form of the ID; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
