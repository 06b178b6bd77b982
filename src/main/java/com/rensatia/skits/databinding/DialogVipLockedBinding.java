/*
 * Exposes a FrameLayout root through the ViewBinding interface by returning the public,
 * reassignable rootView field from getRoot.
 */
package com.rensatia.skits.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVipLockedBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
