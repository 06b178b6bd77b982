/*
 * Implements ViewBinding over a NestedScrollView kept in a public, non-final field. getRoot
 * returns whatever has been assigned there.
 */
package com.rensatia.skits.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTheaterChilidBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
