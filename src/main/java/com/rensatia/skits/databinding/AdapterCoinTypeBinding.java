/*
 * Exposes a LinearLayout root through ViewBinding; getRoot hands back the public non-final
 * rootView field, null until it is set.
 */
package com.rensatia.skits.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterCoinTypeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
