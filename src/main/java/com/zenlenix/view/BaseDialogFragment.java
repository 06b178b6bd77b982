/*
 * Base dialog fragment that subclasses shape through hooks. showSafely adds it to a
 * FragmentManager. onStart then resizes the dialog window using getGravity, getWindowHeight and
 * getDimAmount. onViewCreated passes the root view to initView. Each lifecycle override calls the
 * superclass first and then reports the change to FragmentTrackHelper.
 */
package com.zenlenix.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @desc DialogFragment基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Adds the fragment only when it is not already added and the manager is not destroyed, so a
     * repeat call or a call after the activity is gone does nothing. The tag is the manager's hash
     * code, so every dialog shown through one manager shares a tag. commitAllowingStateLoss lets
     * the add go through even after state has been saved.
     */
    public void showSafely(FragmentManager manager) {
        // 防止关闭activity之后，DialogFragment "xxxx is already added"
        if (!isAdded() && !manager.isDestroyed()) {
            manager.beginTransaction()
                    .add(this, String.valueOf(manager.hashCode()))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width always fills the parent, while gravity and height come from the subclass hooks.
        // The edited attributes are written back with setAttributes so the window applies them.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = getGravity();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        windowParams.height = getWindowHeight();
        window.setAttributes(windowParams);

        window.setDimAmount(getDimAmount());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The default of 0 means nothing behind the dialog is dimmed; override it to darken the
     * screen.
     */
    public float getDimAmount() {
        return 0.0f;
    }

    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract int getGravity();

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView gets the inflated root before the tracker records the view.
        initView(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public abstract void initView(View view);

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
