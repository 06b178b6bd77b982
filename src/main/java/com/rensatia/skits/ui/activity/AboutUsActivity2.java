/*
 * Provides a bare screen without a title bar where typed text is opened as a web page. Tapping the
 * jump view reads the edit text, trims it and starts WebViewActivity with an empty title. It also
 * builds a gesture detector that logs double taps and confirmed single taps, and it loads a font
 * from the fonts folder in the assets.
 */
package com.rensatia.skits.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.EtlayoutBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import presenter.WebViewPresenter;

public class AboutUsActivity2 extends BaseActivity<WebViewPresenter, EtlayoutBinding> {
    /**
     * Built in initData; its listener consumes double taps and confirmed single taps by returning
     * true, and leaves double-tap events and flings unhandled by returning false.
     */
    public GestureDetector gestureDetector;

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public EtlayoutBinding createBinding() {
        return EtlayoutBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.d("GestureDemo", "onDoubleTap()");
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d("GestureDemo", "onSingleTapConfirmed()");
                return true;
            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        binding.jump.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Trimming drops whitespace around the typed text, so an address with spaces
                // before and after it is passed without them; an empty field passes an empty
                // string as the URL.
                WebViewActivity.start(getContext(), binding.editText.getText().toString().trim(), "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The font file must exist under assets/fonts, since this call throws when it can't find
        // the asset.
        Typeface.createFromAsset(getAssets(), "fonts/NotoSansLao-Medium.ttf");
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "";
    }

    @Override
    public boolean hasTitleBar() {
        // Returning false removes the base title bar, which is why the header title above is
        // empty.
        return false;
    }
}
