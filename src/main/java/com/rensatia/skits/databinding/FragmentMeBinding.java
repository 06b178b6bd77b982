/*
 * Binds the views of the fragment_me layout to typed fields, so callers reach them without doing
 * their own lookups. Either inflate builds the layout and hands its root to bind, or a caller
 * passes an already-inflated root straight to bind. bind looks up each required id beneath that
 * root and stops at the first one it cannot find; otherwise it passes every view to the
 * constructor in a fixed positional order. The constructor stores most views twice: once under a
 * primary field, and again under a field named after the layout id the view was found by. Both
 * names of such a pair always hold the same object.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatia.skits.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Holds the same object as meTopPanel, because bind passes the cast root for both constructor
   * arguments. getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Found under R.id.arrow1, not R.id.arrow; the arrow field holds the view whose id is arrow.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Holds the view with id express_container; no second name among the alias fields refers to it.
   */
  @NonNull
  public final FrameLayout backgroundPanel;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView bottomNote;

  @NonNull
  public final TextView bottomNoteDesc;

  @NonNull
  public final EditText etInput;

  /**
   * Looked up by R.id.header and assigned as a ShapeableImageView. A header view of another type
   * fails with a ClassCastException at bind time.
   */
  @NonNull
  public final ShapeableImageView meIcon;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView watchLike;

  @NonNull
  public final ConstraintLayout vip;

  @NonNull
  public final ConstraintLayout coin;

  @NonNull
  public final ConstraintLayout wallet;

  @NonNull
  public final ConstraintLayout history;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final LinearLayout moneyInfo;

  @NonNull
  public final TextView walletValue;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final TextView theaterLevelValue;

  @NonNull
  public final LinearLayout llMeBottom;

  @NonNull
  public final RelativeLayout meTop;

  /**
   * Not found by id: it is the root passed to bind, which must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout meTopPanel;

  @NonNull
  public final LinearLayout oneBottom;

  /**
   * Holds the view with id shadow2. The view with id shadow goes to oneBottom and its alias
   * shadow.
   */
  @NonNull
  public final LinearLayout oneTop;

  /**
   * oneLeft is the view with id tv_member_jump_btn, while oneRight is tv_member_text and has no
   * alias.
   */
  @NonNull
  public final TextView oneLeft;

  @NonNull
  public final TextView oneRight;

  @NonNull
  public final TextView twoLeft;

  @NonNull
  public final TextView twoRight;

  // The names HomeMeFragment reads: each is the same view as the field it is set from.
  @NonNull public final TextView versionName;
  /**
   * Each name in this block matches the id its view was found by: kfTv is kf_tv, idText is id, and
   * login and login2 are login and login2. Text set through either name of a pair lands on the
   * same TextView.
   */
  @NonNull public final TextView kfTv;
  @NonNull public final TextView name;
  @NonNull public final TextView idText;
  @NonNull public final TextView login;
  @NonNull public final TextView login2;
  @NonNull public final TextView tvMemberTime;
  @NonNull public final TextView tvMemberJumpBtn;
  @NonNull public final LinearLayout shadow;
  @NonNull public final RelativeLayout rlMemberBg;
  @NonNull public final ConstraintLayout layoutPayRecord;
  @NonNull public final ConstraintLayout layoutConsumer;
  /**
   * Same EditText as etInput, the view with id h5test.
   */
  @NonNull public final EditText h5test;
  @NonNull public final TextView h5goto;
  @NonNull public final TextView gotopay;
  @NonNull public final ConstraintLayout layoutHistory;
  @NonNull public final ConstraintLayout layoutKf;
  @NonNull public final ConstraintLayout layoutUpdate;
  @NonNull public final ConstraintLayout layoutSettings;
  @NonNull public final ConstraintLayout layoutAboutUs;
  @NonNull public final TextView gotoDetail;
  @NonNull public final TextView balance;

  /**
   * Arguments are positional, and many share the TextView or ConstraintLayout type. Swapping two
   * of them in a call still compiles but binds views to the wrong fields, so the order in bind's
   * call is the one to match.
   */
  public FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull FrameLayout backgroundPanel,
      @NonNull TextView subTitle, @NonNull TextView bottomNote, @NonNull TextView bottomNoteDesc,
      @NonNull EditText etInput, @NonNull ShapeableImageView meIcon, @NonNull TextView point,
      @NonNull TextView watchLike, @NonNull ConstraintLayout vip, @NonNull ConstraintLayout coin,
      @NonNull ConstraintLayout wallet, @NonNull ConstraintLayout history,
      @NonNull ConstraintLayout feedback, @NonNull ConstraintLayout settings,
      @NonNull ConstraintLayout about, @NonNull LinearLayout moneyInfo,
      @NonNull TextView walletValue, @NonNull TextView pointValue,
      @NonNull TextView theaterLevelValue, @NonNull LinearLayout llMeBottom,
      @NonNull RelativeLayout meTop, @NonNull RelativeLayout meTopPanel,
      @NonNull LinearLayout oneBottom, @NonNull LinearLayout oneTop, @NonNull TextView oneLeft,
      @NonNull TextView oneRight, @NonNull TextView twoLeft, @NonNull TextView twoRight) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.title = title;
    this.backgroundPanel = backgroundPanel;
    this.subTitle = subTitle;
    this.bottomNote = bottomNote;
    this.bottomNoteDesc = bottomNoteDesc;
    this.etInput = etInput;
    this.meIcon = meIcon;
    this.point = point;
    this.watchLike = watchLike;
    this.vip = vip;
    this.coin = coin;
    this.wallet = wallet;
    this.history = history;
    this.feedback = feedback;
    this.settings = settings;
    this.about = about;
    this.moneyInfo = moneyInfo;
    this.walletValue = walletValue;
    this.pointValue = pointValue;
    this.theaterLevelValue = theaterLevelValue;
    this.llMeBottom = llMeBottom;
    this.meTop = meTop;
    this.meTopPanel = meTopPanel;
    this.oneBottom = oneBottom;
    this.oneTop = oneTop;
    this.oneLeft = oneLeft;
    this.oneRight = oneRight;
    this.twoLeft = twoLeft;
    this.twoRight = twoRight;
    // The alias assignments read only parameters, so their order among themselves does not matter.
    // Example: twoRight is the view with id version_name, so versionName and twoRight end up as
    // one TextView.
    this.versionName = twoRight;
    this.kfTv = watchLike;
    this.name = theaterLevelValue;
    this.idText = point;
    this.login = walletValue;
    this.login2 = pointValue;
    this.tvMemberTime = twoLeft;
    this.tvMemberJumpBtn = oneLeft;
    this.shadow = oneBottom;
    this.rlMemberBg = meTop;
    this.layoutPayRecord = feedback;
    this.layoutConsumer = coin;
    this.h5test = etInput;
    this.h5goto = bottomNoteDesc;
    this.gotopay = bottomNote;
    this.layoutHistory = wallet;
    this.layoutKf = history;
    this.layoutUpdate = about;
    this.layoutSettings = settings;
    this.layoutAboutUs = vip;
    this.gotoDetail = subTitle;
    this.balance = title;
  }

  /**
   * Returns the root that bind received, the same RelativeLayout held in meTopPanel.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed lookup it still identifies the view that was
    // missing.
    int id;
    // Each null result breaks out of this labeled block, skipping the remaining lookups and the
    // constructor. The return is reached only when every required view is present.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The view with id balance is kept in title, and the constructor also stores it as balance.
      id = R.id.balance;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout backgroundPanel = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPanel == null) {
        break missingId;
      }

      id = R.id.goto_detail;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.gotopay;
      TextView bottomNote = ViewBindings.findChildViewById(rootView, id);
      if (bottomNote == null) {
        break missingId;
      }

      id = R.id.h5goto;
      TextView bottomNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoteDesc == null) {
        break missingId;
      }

      id = R.id.h5test;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView meIcon = ViewBindings.findChildViewById(rootView, id);
      if (meIcon == null) {
        break missingId;
      }

      // R.id.id resolves the view stored as point, which is also exposed as idText.
      id = R.id.id;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.kf_tv;
      TextView watchLike = ViewBindings.findChildViewById(rootView, id);
      if (watchLike == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      ConstraintLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.layout_consumer;
      ConstraintLayout coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.layout_kf;
      ConstraintLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.layout_pay_record;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.layout_update;
      ConstraintLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout moneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (moneyInfo == null) {
        break missingId;
      }

      id = R.id.login;
      TextView walletValue = ViewBindings.findChildViewById(rootView, id);
      if (walletValue == null) {
        break missingId;
      }

      id = R.id.login2;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView theaterLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (theaterLevelValue == null) {
        break missingId;
      }

      id = R.id.name_lin;
      LinearLayout llMeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMeBottom == null) {
        break missingId;
      }

      id = R.id.rl_member_bg;
      RelativeLayout meTop = ViewBindings.findChildViewById(rootView, id);
      if (meTop == null) {
        break missingId;
      }

      // The root view itself is also bound as a field.
      RelativeLayout meTopPanel = (RelativeLayout) rootView;

      // The cast just above runs only after every earlier lookup has succeeded. A missing id
      // before it raises the missing-view exception, not a ClassCastException; a root that is not
      // a RelativeLayout fails at the cast.
      id = R.id.shadow;
      LinearLayout oneBottom = ViewBindings.findChildViewById(rootView, id);
      if (oneBottom == null) {
        break missingId;
      }

      id = R.id.shadow2;
      LinearLayout oneTop = ViewBindings.findChildViewById(rootView, id);
      if (oneTop == null) {
        break missingId;
      }

      id = R.id.tv_member_jump_btn;
      TextView oneLeft = ViewBindings.findChildViewById(rootView, id);
      if (oneLeft == null) {
        break missingId;
      }

      id = R.id.tv_member_text;
      TextView oneRight = ViewBindings.findChildViewById(rootView, id);
      if (oneRight == null) {
        break missingId;
      }

      id = R.id.tv_member_time;
      TextView twoLeft = ViewBindings.findChildViewById(rootView, id);
      if (twoLeft == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView twoRight = ViewBindings.findChildViewById(rootView, id);
      if (twoRight == null) {
        break missingId;
      }

      // rootView and meTopPanel both receive the cast root, so both fields refer to one object.
      return new FragmentMeBinding(meTopPanel, arrow, icon, title, backgroundPanel,
          subTitle, bottomNote, bottomNoteDesc, etInput, meIcon, point, watchLike, vip, coin,
          wallet, history, feedback, settings, about, moneyInfo, walletValue, pointValue,
          theaterLevelValue, llMeBottom, meTop, meTopPanel, oneBottom, oneTop, oneLeft, oneRight,
          twoLeft, twoRight);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if no
    // view has R.id.login, the message ends with that resource's full name in package:id/login
    // form. getResourceName itself throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
