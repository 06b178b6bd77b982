/*
 * Stores a LinearLayout root in a public field callers may overwrite, and getRoot returns that
 * field's current value.
 */
package com.rensatia.skits.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdapterSingleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
