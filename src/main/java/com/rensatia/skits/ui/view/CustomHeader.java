/*
 * Supplies a pull-to-refresh header for the smart refresh layout library that only shows the
 * custom_header layout. It opts out of horizontal drag and auto-open and reports no delay after a
 * refresh finishes. It asks to stay fixed and drawn in front of the content. Its other lifecycle
 * callbacks are empty, so nothing here reacts to drag distance, state changes or theme colours.
 */
package com.rensatia.skits.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rensatia.skits.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint({"RestrictedApi"})
public class CustomHeader extends LinearLayout implements RefreshHeader {

    // Set once by every constructor; getView needs it to inflate the header layout.
    public Context context;

    public CustomHeader(Context context) {
        super(context);
        setContext(context);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public CustomHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    // Final, so a subclass cannot override a method that the constructors call while the object is
    // still being built.
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float offset, int offsetPixel, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The returned value is the time in milliseconds the finished header stays visible, so 0
        // lets the layout close it at once.
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging,
                         float percent,
                         int offset,
                         int height,
                         int extendHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header at a fixed place and draws it above the scrolling content.
        return SpinnerStyle.FixedFront;
    }

    @Override
    @NonNull
    public View getView() {
        // Nothing is cached, so each call inflates a new view with no parent, and that view, not
        // this LinearLayout, is what the refresh layout shows.
        return View.inflate(context, R.layout.custom_header, null);
    }
}
