/*
 * Exposes one LinearLayout root through the ViewBinding interface, where rootView is public and
 * non-final and getRoot simply returns it.
 */
package com.rensatia.skits.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVideoUnlockSuccessBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
