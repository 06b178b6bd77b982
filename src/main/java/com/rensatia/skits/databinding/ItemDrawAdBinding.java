/*
 * Implements ViewBinding over a LinearLayout held in a public, non-final field. getRoot returns
 * whatever value that field holds.
 */
package com.rensatia.skits.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDrawAdBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
