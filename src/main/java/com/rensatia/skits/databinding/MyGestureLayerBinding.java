/*
 * Implements ViewBinding around a FrameLayout root in a public, assignable field. Nothing in this
 * class assigns that field.
 */
package com.rensatia.skits.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MyGestureLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
