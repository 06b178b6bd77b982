/*
 * Wraps a root LinearLayout as a ViewBinding, and getRoot returns whatever view the public,
 * reassignable rootView field holds.
 */
package com.rensatia.skits.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUnLikeBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
