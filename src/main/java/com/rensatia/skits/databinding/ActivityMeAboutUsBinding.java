/*
 * Binds the views of the activity_me_about_us layout. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up five TextView children by id and keeps them,
 * with the root, in a holder. Callers use getRoot as the content view and the public fields to set
 * text and listeners. Every field is final and set once in the constructor, so one holder always
 * refers to a single inflated tree.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rensatia.skits.R;

/**
 * About-us screen (activity_me_about_us); it holds the shared title bar.
 */
public final class ActivityMeAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView userAgreementItem;

  @NonNull
  public final TextView privacyPolicyItem;

  @NonNull
  public final TextView minorAgreementItem;

  @NonNull
  public final TextView membershipItem;

  public ActivityMeAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText, @NonNull TextView userAgreementItem, @NonNull TextView privacyPolicyItem, @NonNull TextView minorAgreementItem, @NonNull TextView membershipItem) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.userAgreementItem = userAgreementItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.minorAgreementItem = minorAgreementItem;
    this.membershipItem = membershipItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the layout its layout parameters from it, while attachToParent
    // false keeps the inflater from adding the view; the check below adds it, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_me_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it names the first view not
    // found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.version_name;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.layout_user;
      TextView userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
        break missingId;
      }

      id = R.id.layout_secret;
      TextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.layout_young;
      TextView minorAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (minorAgreementItem == null) {
        break missingId;
      }

      id = R.id.layout_member;
      TextView membershipItem = ViewBindings.findChildViewById(rootView, id);
      if (membershipItem == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMeAboutUsBinding((LinearLayout) rootView, versionText, userAgreementItem, privacyPolicyItem, minorAgreementItem, membershipItem);
    }
    // Reached only by a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
