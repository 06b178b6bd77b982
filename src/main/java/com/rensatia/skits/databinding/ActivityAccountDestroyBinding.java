/*
 * View binding for the account-destroy layout: it keeps typed, non-null references to the root
 * FrameLayout and nine child views. inflate builds the view tree from
 * R.layout.activity_account_destroy and passes it to bind. bind looks each child up by id in a
 * fixed order and either returns a fully filled binding or throws a NullPointerException naming
 * the first id that was not found.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatia.skits.R;

public final class ActivityAccountDestroyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public ActivityAccountDestroyBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView confirmText,
      @NonNull TextView cancelText, @NonNull TextView submitText,
      @NonNull LinearLayout optionsLayout, @NonNull FrameLayout contentFrame,
      @NonNull TextView tipText, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.submitText = submitText;
    this.optionsLayout = optionsLayout;
    this.contentFrame = contentFrame;
    this.tipText = tipText;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the view is added by
    // hand, and a null parent in that case fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_account_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDestroyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id holding the view that was not
    // found, and views after it are never looked up.
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAccountDestroyBinding((FrameLayout) rootView, agreeCheckBox, confirmText,
          cancelText, submitText, optionsLayout, contentFrame, tipText, buttonLayout,
          footerLayout);
    }
    // Example: if the layout lacks confirmText, id is R.id.confirmText here and the message reads
    // "Missing required view with ID: com.rensatia.skits:id/confirmText", since getResourceName
    // returns package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
