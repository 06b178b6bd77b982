/*
 * Keeps a FrameLayout root in a public, assignable field and hands it back unchanged from getRoot
 * to satisfy ViewBinding.
 */
package com.rensatia.skits.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TiktokSeekBarLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
