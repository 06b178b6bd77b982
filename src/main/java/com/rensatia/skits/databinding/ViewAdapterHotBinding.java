/*
 * Holds a FrameLayout root in a public field that callers may reassign; getRoot returns whatever
 * it currently holds.
 */
package com.rensatia.skits.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdapterHotBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
