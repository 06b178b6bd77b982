/*
 * Wraps a CardView root for the ViewBinding interface; getRoot returns the public mutable rootView
 * field, null until assigned.
 */
package com.rensatia.skits.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdapterAccountDetailBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
