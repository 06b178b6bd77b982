/*
 * Binds the views of the activity_me_setting layout. inflate creates the tree, and bind finds two
 * SwitchView toggles, a LinearLayout row and four TextViews by id, then keeps them with the root
 * in final fields. Field names and layout ids differ: switchAutoPlay comes from auto_unlock_cb,
 * layoutLogout from layout_out and layoutDestroyAccount from layout_destroy. Renaming an id in the
 * layout therefore means changing the matching line in bind. A missing view stops binding with a
 * NullPointerException that names its id.
 */
package com.rensatia.skits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.ielse.view.SwitchView;
import com.rensatia.skits.R;

/**
 * System settings screen (activity_me_setting); it holds the shared title bar.
 */
public final class ActivityMeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchView switchAutoPlay;

  @NonNull
  public final SwitchView switchRecommend;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed TextView despite its name, so the view at layout_out must be a TextView or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView layoutLogout;

  @NonNull
  public final TextView layoutDestroyAccount;

  public ActivityMeSettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchView switchAutoPlay, @NonNull SwitchView switchRecommend, @NonNull LinearLayout layoutClearCache, @NonNull TextView tvCacheSize, @NonNull TextView tvVersion, @NonNull TextView layoutLogout, @NonNull TextView layoutDestroyAccount) {
    this.rootView = rootView;
    this.switchAutoPlay = switchAutoPlay;
    this.switchRecommend = switchRecommend;
    this.layoutClearCache = layoutClearCache;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
    this.layoutLogout = layoutLogout;
    this.layoutDestroyAccount = layoutDestroyAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never adds the view itself; it is added below only when asked, so a null parent
    // works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_me_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it still holds the id that was not
    // found; lookups stop at the first miss.
    missingId: {
      id = R.id.auto_unlock_cb;
      SwitchView switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.recommend_cb;
      SwitchView switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.layout_cache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.layout_out;
      TextView layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_destroy;
      TextView layoutDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDestroyAccount == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast needs the root to be a
      // LinearLayout.
      return new ActivityMeSettingBinding((LinearLayout) rootView, switchAutoPlay, switchRecommend, layoutClearCache, tvCacheSize, tvVersion, layoutLogout, layoutDestroyAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
