// Stand-in for Volcengine VOD SceneKit (not served by Maven).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.playerkit.player.playback.VideoLayer;

/** A layer showing one word in the middle of the video. */
abstract class TextLayer extends VideoLayer {
    private final String word;

    TextLayer(String word) {
        this.word = word;
    }

    @Override
    public String tag() {
        return getClass().getSimpleName();
    }

    @Override
    protected View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }
}
