/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot hands back the public
 * non-final rootView field, null until it is set.
 */
package com.rensatia.skits.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterSearchBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
