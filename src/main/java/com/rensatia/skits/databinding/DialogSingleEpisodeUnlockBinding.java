/*
 * Wraps a FrameLayout root for the ViewBinding interface; getRoot returns the public mutable
 * rootView field, null until assigned.
 */
package com.rensatia.skits.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSingleEpisodeUnlockBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
