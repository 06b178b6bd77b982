/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot hands back the public non-final
 * rootView field, null until it is set.
 */
package com.rensatia.skits.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterConsumerRecordBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
