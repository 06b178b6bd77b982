/*
 * Holds typed references to the login layout's twelve views: the top LinearLayout plus eleven
 * children looked up by ID. inflate builds the layout and hands its root to bind. bind looks up
 * each required child in a fixed order and builds the binding only when all of them are found. The
 * first missing child ends the labelled block and is reported by its resource name in a
 * NullPointerException.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rensatia.skits.R;
import com.tuo.customview.VerificationCodeView;

/**
 * Phone-number and SMS-code login screen (activity_login); it holds the shared title bar.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText phoneInput;

  /**
   * Bound to R.id.btn_code; the field and ID names differ, so search the layout by the ID.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final LinearLayout phoneNumArea;

  /**
   * Bound to R.id.send_to_phone.
   */
  @NonNull
  public final TextView hintText;

  /**
   * The code-entry widget, bound to R.id.icv.
   */
  @NonNull
  public final VerificationCodeView codeInput;

  /**
   * Bound to R.id.re_get.
   */
  @NonNull
  public final TextView resendButton;

  @NonNull
  public final LinearLayout authCodeArea;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Bound to R.id.protocol.
   */
  @NonNull
  public final TextView agreementText;

  /**
   * Bound to R.id.ll_agree, the row that holds the check box and agreement text.
   */
  @NonNull
  public final LinearLayout agreeLayout;

  /**
   * A child LinearLayout whose ID is root; it is a different view from rootView, the inflated top
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootArea;

  /**
   * Only stores references; bind passes in views it has already checked for null.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneInput, @NonNull TextView sendButton, @NonNull LinearLayout phoneNumArea, @NonNull TextView hintText, @NonNull VerificationCodeView codeInput, @NonNull TextView resendButton, @NonNull LinearLayout authCodeArea, @NonNull CheckBox agreeCheckBox, @NonNull TextView agreementText, @NonNull LinearLayout agreeLayout, @NonNull LinearLayout rootArea) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.sendButton = sendButton;
    this.phoneNumArea = phoneNumArea;
    this.hintText = hintText;
    this.codeInput = codeInput;
    this.resendButton = resendButton;
    this.authCodeArea = authCodeArea;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.agreeLayout = agreeLayout;
    this.rootArea = rootArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the layout root
    // rather than the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so after a break id holds exactly the view that was
    // missing.
    missingId: {
      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.btn_code;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.phone_num_area;
      LinearLayout phoneNumArea = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumArea == null) {
        break missingId;
      }

      id = R.id.send_to_phone;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.icv;
      VerificationCodeView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.re_get;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.auth_code_area;
      LinearLayout authCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (authCodeArea == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout rootArea = ViewBindings.findChildViewById(rootView, id);
      if (rootArea == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, phoneInput, sendButton, phoneNumArea, hintText, codeInput, resendButton, authCodeArea, agreeCheckBox, agreementText, agreeLayout, rootArea);
    }
    // getResourceName turns the numeric ID into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
