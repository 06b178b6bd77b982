/*
 * Holds a ConstraintLayout root in an assignable public field; getRoot returns the current value
 * of that field to ViewBinding callers.
 */
package com.rensatia.skits.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewAdapterMustSeeBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
