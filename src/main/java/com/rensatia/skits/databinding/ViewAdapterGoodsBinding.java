/*
 * Stores a ConstraintLayout root in a public, non-final field, and getRoot returns exactly that
 * reference to ViewBinding callers.
 */
package com.rensatia.skits.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewAdapterGoodsBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
