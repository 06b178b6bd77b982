/*
 * Keeps a RelativeLayout root in a public, non-final field and returns that reference from getRoot
 * for ViewBinding callers.
 */
package com.rensatia.skits.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdapterHotRankBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
