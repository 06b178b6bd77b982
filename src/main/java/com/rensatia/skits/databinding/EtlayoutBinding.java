/*
 * Turns the etlayout resource into a typed holder of its root LinearLayout, an EditText and a
 * TextView. Both inflate overloads end in bind, which looks up the two children under the root in
 * field order. If it fails to find one, it throws a NullPointerException that names the first
 * missing id.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatia.skits.R;

public final class EtlayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView jump;

  public EtlayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView jump) {
    this.rootView = rootView;
    this.editText = editText;
    this.jump = jump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a root that is not yet placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes inflate return the layout root
    // itself rather than the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.etlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtlayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the view that was absent. For
    // example, a missing jump view leaves id at R.id.jump.
    int id;
    missingId: {
      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      return new EtlayoutBinding((LinearLayout) rootView, editText, jump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
