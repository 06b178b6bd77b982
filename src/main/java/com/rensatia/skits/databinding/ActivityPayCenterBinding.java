/*
 * Wraps the activity_pay_center layout: inflate builds the tree, bind looks up twenty-four
 * required descendants in alphabetical order of their resource names, and the constructor stores
 * them. Each view first lands in a field whose name differs from its ID, and twenty-one of them
 * are stored again under a field named after that ID, so either name reaches the same view. A
 * missing ID stops binding at once with a NullPointerException naming it, and getRoot returns the
 * FrameLayout root.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rensatia.skits.R;

public final class ActivityPayCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * TextView under R.id.account_coin, also held as accountCoin.
   */
  @NonNull
  public final TextView titleView;

  /**
   * CheckBox under R.id.agree_cb, also held as agreeCb.
   */
  @NonNull
  public final CheckBox cbAgree;

  /**
   * LinearLayout under R.id.agree_cb_lin, also held as agreeCbLin.
   */
  @NonNull
  public final LinearLayout optionWxLayout;

  /**
   * LinearLayout under R.id.agree_lin; one of the three views with no second name.
   */
  @NonNull
  public final LinearLayout optionAlipayLayout;

  /**
   * TextView under R.id.cb_zfb, with no second name; it is a different view from zfbCb, which
   * comes from R.id.zfb_cb.
   */
  @NonNull
  public final TextView tvWebpay;

  /**
   * LinearLayout under R.id.coin_area, also held as coinArea.
   */
  @NonNull
  public final LinearLayout optionBalanceLayout;

  /**
   * RadioButton under R.id.coin_cb, also held as coinCb.
   */
  @NonNull
  public final RadioButton rbBalance;

  /**
   * RecyclerView under R.id.coin_ry, also held as coinRy.
   */
  @NonNull
  public final RecyclerView priceList;

  /**
   * TextView under R.id.coin_tip, also held as coinTip.
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * TextView under R.id.date, also held as date.
   */
  @NonNull
  public final TextView tvOldPrice;

  /**
   * ShapeableImageView under R.id.header, with no second name.
   */
  @NonNull
  public final ShapeableImageView headImg;

  /**
   * TextView under R.id.member_agree, also held as memberAgree.
   */
  @NonNull
  public final TextView tvVipNickname;

  /**
   * LinearLayout under R.id.member_area, also held as memberArea.
   */
  @NonNull
  public final LinearLayout rbVipLayout;

  /**
   * RadioButton under R.id.member_cb, also held as memberCb.
   */
  @NonNull
  public final RadioButton rbVip;

  /**
   * RecyclerView under R.id.member_ry, also held as memberRy.
   */
  @NonNull
  public final RecyclerView vipList;

  /**
   * TextView under R.id.member_tip, also held as memberTip.
   */
  @NonNull
  public final TextView textView8;

  /**
   * TextView under R.id.pay_right_now, also held as payRightNow.
   */
  @NonNull
  public final TextView textView9;

  /**
   * TextView under R.id.span, also held as span.
   */
  @NonNull
  public final TextView tvPay;

  /**
   * RadioGroup under R.id.title_rg, also held as titleRg.
   */
  @NonNull
  public final RadioGroup payOptionLayout;

  /**
   * TextView under R.id.userid, also held as userid.
   */
  @NonNull
  public final TextView tvProtocol;

  /**
   * CardView under R.id.wechat_lin, also held as wechatLin.
   */
  @NonNull
  public final CardView bottomLayout;

  /**
   * TextView under R.id.wx_cb, also held as wxCb.
   */
  @NonNull
  public final TextView tvMaxSale;

  /**
   * TextView under R.id.zfb_cb, also held as zfbCb.
   */
  @NonNull
  public final TextView tvVipCompany;

  /**
   * CardView under R.id.zfb_lin, also held as zfbLin.
   */
  @NonNull
  public final CardView leftCard;

  // The names PayCenterActivity reads, on the same views.
  @NonNull
  public final TextView span;

  @NonNull
  public final TextView coinTip;

  @NonNull
  public final TextView memberTip;

  @NonNull
  public final RecyclerView memberRy;

  @NonNull
  public final RecyclerView coinRy;

  @NonNull
  public final TextView memberAgree;

  @NonNull
  public final LinearLayout agreeCbLin;

  @NonNull
  public final RadioGroup titleRg;

  @NonNull
  public final RadioButton memberCb;

  @NonNull
  public final RadioButton coinCb;

  /**
   * wechatLin and zfbLin are CardViews, while wxCb and zfbCb are plain TextViews, so no checked
   * state comes with them.
   */
  @NonNull
  public final CardView wechatLin;

  @NonNull
  public final CardView zfbLin;

  @NonNull
  public final TextView payRightNow;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final LinearLayout memberArea;

  @NonNull
  public final LinearLayout coinArea;

  @NonNull
  public final TextView wxCb;

  @NonNull
  public final TextView zfbCb;

  @NonNull
  public final TextView accountCoin;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView date;

  public ActivityPayCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull CheckBox cbAgree, @NonNull LinearLayout optionWxLayout,
      @NonNull LinearLayout optionAlipayLayout, @NonNull TextView tvWebpay,
      @NonNull LinearLayout optionBalanceLayout, @NonNull RadioButton rbBalance,
      @NonNull RecyclerView priceList, @NonNull TextView tvPrice, @NonNull TextView tvOldPrice,
      @NonNull ShapeableImageView headImg, @NonNull TextView tvVipNickname,
      @NonNull LinearLayout rbVipLayout, @NonNull RadioButton rbVip, @NonNull RecyclerView vipList,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvPay,
      @NonNull RadioGroup payOptionLayout, @NonNull TextView tvProtocol,
      @NonNull CardView bottomLayout, @NonNull TextView tvMaxSale, @NonNull TextView tvVipCompany,
      @NonNull CardView leftCard) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.cbAgree = cbAgree;
    this.optionWxLayout = optionWxLayout;
    this.optionAlipayLayout = optionAlipayLayout;
    this.tvWebpay = tvWebpay;
    this.optionBalanceLayout = optionBalanceLayout;
    this.rbBalance = rbBalance;
    this.priceList = priceList;
    this.tvPrice = tvPrice;
    this.tvOldPrice = tvOldPrice;
    this.headImg = headImg;
    this.tvVipNickname = tvVipNickname;
    this.rbVipLayout = rbVipLayout;
    this.rbVip = rbVip;
    this.vipList = vipList;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvPay = tvPay;
    this.payOptionLayout = payOptionLayout;
    this.tvProtocol = tvProtocol;
    this.bottomLayout = bottomLayout;
    this.tvMaxSale = tvMaxSale;
    this.tvVipCompany = tvVipCompany;
    this.leftCard = leftCard;
    // From here each field receives an argument already stored above, so span and tvPay are one
    // TextView and a change through one name shows through the other.
    this.span = tvPay;
    this.coinTip = tvPrice;
    this.memberTip = textView8;
    this.memberRy = vipList;
    this.coinRy = priceList;
    this.memberAgree = tvVipNickname;
    this.agreeCbLin = optionWxLayout;
    this.titleRg = payOptionLayout;
    this.memberCb = rbVip;
    this.coinCb = rbBalance;
    this.wechatLin = bottomLayout;
    this.zfbLin = leftCard;
    this.payRightNow = textView9;
    this.agreeCb = cbAgree;
    this.memberArea = rbVipLayout;
    this.coinArea = optionBalanceLayout;
    this.wxCb = tvMaxSale;
    this.zfbCb = tvVipCompany;
    this.accountCoin = titleView;
    this.userid = tvProtocol;
    this.date = tvOldPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, if at all.
    View root = inflater.inflate(R.layout.activity_pay_center, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCenterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from account_coin to zfb_lin and stop at the first miss; if only R.id.member_ry
    // is absent, fourteen views are found and then id holds member_ry when the block is left.
    missingId: {
      id = R.id.account_coin;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.agree_cb;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.agree_cb_lin;
      LinearLayout optionWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionWxLayout == null) {
        break missingId;
      }

      id = R.id.agree_lin;
      LinearLayout optionAlipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionAlipayLayout == null) {
        break missingId;
      }

      id = R.id.cb_zfb;
      TextView tvWebpay = ViewBindings.findChildViewById(rootView, id);
      if (tvWebpay == null) {
        break missingId;
      }

      id = R.id.coin_area;
      LinearLayout optionBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionBalanceLayout == null) {
        break missingId;
      }

      id = R.id.coin_cb;
      RadioButton rbBalance = ViewBindings.findChildViewById(rootView, id);
      if (rbBalance == null) {
        break missingId;
      }

      id = R.id.coin_ry;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.coin_tip;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.date;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.member_agree;
      TextView tvVipNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNickname == null) {
        break missingId;
      }

      id = R.id.member_area;
      LinearLayout rbVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (rbVipLayout == null) {
        break missingId;
      }

      id = R.id.member_cb;
      RadioButton rbVip = ViewBindings.findChildViewById(rootView, id);
      if (rbVip == null) {
        break missingId;
      }

      id = R.id.member_ry;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.member_tip;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.pay_right_now;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.span;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.title_rg;
      RadioGroup payOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOptionLayout == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.wechat_lin;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.wx_cb;
      TextView tvMaxSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSale == null) {
        break missingId;
      }

      id = R.id.zfb_cb;
      TextView tvVipCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCompany == null) {
        break missingId;
      }

      id = R.id.zfb_lin;
      CardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      // Reached only once all twenty-four views exist; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityPayCenterBinding((FrameLayout) rootView, titleView, cbAgree, optionWxLayout,
          optionAlipayLayout, tvWebpay, optionBalanceLayout, rbBalance, priceList, tvPrice,
          tvOldPrice, headImg, tvVipNickname, rbVipLayout, rbVip, vipList, textView8, textView9,
          tvPay, payOptionLayout, tvProtocol, bottomLayout, tvMaxSale, tvVipCompany, leftCard);
    }
    // Turns the ID left in id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
