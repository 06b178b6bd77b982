/*
 * Shows a video progress track whose two inner SeekBars are disabled, with this container handling
 * all touches itself. Horizontal finger movement is added to a float accumulator and pushed into
 * the overlay seekBar, whose listener shows a time tip and posts a clear-screen event. On release
 * the overlay's value is copied to the visible progressBar and the seek is reported unless the
 * press was a quick tap, which is reported as a click instead. While the dragging flag is set,
 * playback updates through setCurrentPosition are ignored, so duration and dragging are the state
 * that ties playback and touch together.
 */
package com.rensatia.skits.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bus.EventBus;
import bus.EventMessage;

import com.bytedance.volc.vod.scenekit.utils.TimeUtils;
import com.rensatia.skits.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoClickSeekBar extends FrameLayout {

    /**
     * Always-visible track showing the play position and the buffered amount as secondary
     * progress.
     */
    public SeekBar progressBar;
    /**
     * Overlay shown only during a drag; its value comes from setProgress calls in onTouchEvent and
     * setCurrentPosition.
     */
    public SeekBar seekBar;
    public View tipView;
    public TextView currentTimeText, durationText;
    /**
     * Same units as the positions given to setCurrentPosition and passed to onUserSeekStop.
     */
    public long duration;
    public boolean dragging = false;  //正在拖动
    /**
     * progress is measured in seekBar units and moved by raw pixel distance, so one pixel of
     * finger travel equals one progress step; downX and downY hold the previous touch point, not
     * the first one.
     */
    public float downX, downY, progress, lastX;
    public long downTime;
    public SeekListener seekListener;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    public NoClickSeekBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only the accumulator is zeroed; both bars keep their drawn positions until the next
     * setCurrentPosition or drag.
     */
    public void resetProgress(){
        progress = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.no_click_seek_bar_layout, this);
        seekBar = view.findViewById(R.id.seekBar);
        progressBar = view.findViewById(R.id.progressBar);
        tipView = view.findViewById(R.id.tipView);
        // Disabled bars take no touches, so every gesture reaches this container's onTouchEvent.
        seekBar.setEnabled(false);
        progressBar.setEnabled(false);

        currentTimeText = findViewById(R.id.current_time_text);
        durationText = findViewById(R.id.durationText);
        tipView = findViewById(R.id.tipView);
        // Tip and overlay stay hidden until the first move of a drag.
        tipView.setVisibility(INVISIBLE);
        seekBar.setVisibility(INVISIBLE);

        seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setCurrentPosition also calls seekBar.setProgress and so fires this callback;
                // this guard stops normal playback from showing the tip and posting clear-screen
                // events.
                if (!dragging) {
                    return;
                }
                Log.d("seek_bar", "onProgressChanged");
                // Example: progress 500 of max 1000 with duration 60000 gives position 30000.
                long seekPosition = (int) (((float) (progress) / seekBar.getMax()) * duration);
                currentTimeText.setText(TimeUtils.time2String(seekPosition));
                durationText.setText(TimeUtils.time2String(duration));
                tipView.setVisibility(VISIBLE);
                NoClickSeekBar.this.seekBar.setVisibility(VISIBLE);
                //拖拽进度条时，通知界面隐藏一系列UI
                EventBus.getInstance().post(new EventMessage("clear_screen_drag_seek_bar", true));

                // Called on every progress change during a drag, and always with 0.
                if (seekListener != null) {
                    seekListener.onUserSeekStart(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d("seek_bar", "onStartTrackingTouch");
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onTouchEvent calls this directly on up or cancel, whether or not the finger
                // moved, so the copy to progressBar and the event with false happen for taps too.
                long seekPosition = (long) (seekBar.getProgress() / (float) seekBar.getMax() * duration);
                //用户直接滑到结尾的话，progressBar就会闪一下，so，先设置seekbar的位置，再隐藏seekbar，目的是为了让progressBar保持和seekBar一样的长度
                progressBar.setProgress(seekBar.getProgress());
                Log.d("seek_bar", "onStopTrackingTouch=====" + seekBar.getProgress());
                NoClickSeekBar.this.seekBar.setVisibility(INVISIBLE);
                tipView.setVisibility(INVISIBLE);
                // A quick tap does not seek; onTouchEvent has already reported it as onClick.
                if (seekListener != null && !isQuickTap()) {
                    seekListener.onUserSeekStop(0, seekPosition);
                }
                EventBus.getInstance().post(new EventMessage("clear_screen_drag_seek_bar", false));
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        };
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * Measured from the ACTION_DOWN time when called, so on the up path it checks how long the
     * press lasted.
     */
    public boolean isQuickTap() {//按下不足100毫秒视为点击
        return (System.currentTimeMillis() - downTime) < 100;
    }

    @SuppressWarnings("all")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float moveX;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Set on every press, so playback updates stop reaching the bars even for a tap
                // until up or cancel.
                dragging = true;
                // Calling performClick on press gives accessibility services a click for this
                // custom touch handling.
                performClick();
                downX = event.getX();
                downY = event.getY();
                Log.d("MotionEvent==", "downX=" + downX);
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A press shorter than 100 ms reports onClick and then falls through to the stop
                // path below.
                if (isQuickTap()) {
                    if (seekListener != null) {
                        seekListener.onClick();
                    }
                }
                //继续结束拖动
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                seekBarChangeListener.onStopTrackingTouch(seekBar);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                lastX = moveX;
                // Together these branches add moveX - downX; because downX is reset after each
                // move, every event adds only the distance since the last one, e.g. a finger going
                // from 100 to 130 adds 30.
                if (moveX - downX > 0) {
                    progress += Math.abs(moveX - downX);
                } else {
                    progress -= Math.abs(moveX - downX);
                }
                // Clamp the accumulator to 0..max of seekBar.
                if (progress > seekBar.getMax()) {
                    progress = seekBar.getMax();
                }
                if (progress < 0) {
                    progress = 0;
                }
                //解决纵向滚动和横向拖拽冲突
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    requestDisallowInterceptTouchEvent(true);
                    seekBar.setProgress((int) progress);
                    Log.d("MotionEvent==", lastX + "moveX===pro==" + progress);
                } else {
                    // dragging is set on press and cleared on up or cancel, so during a normal
                    // gesture this returns early and the parent is not allowed to intercept again.
                    if (dragging) {
                        downX = event.getX();
                        downY = event.getY();
                        return true;
                    }
                    requestDisallowInterceptTouchEvent(false);
                }
                downX = event.getX();
                downY = event.getY();
                break;
        }
        // Consuming every action keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setCachePercent(int cachePercent) {
        //设置背景缓存进度
        int distance = (int) ((cachePercent) * (progressBar.getMax() / 100f));
        progressBar.setSecondaryProgress(distance);
    }

    public void setCurrentPosition(long currentPosition) {
        //正在拖动进度条时，不要更新ui
        if (dragging) {
            return;
        }
        //设置当前播放位置
        int distance = (int) ((currentPosition / (float) duration) * progressBar.getMax());
        progressBar.setProgress(distance);
        // Keeps the accumulator in step so the next drag starts from the playing position.
        progress = distance;

        // The listener returns early here because dragging is false.
        seekBar.setProgress(distance);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public NoClickSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoClickSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Within this class seekTo and oldPosition are always passed as 0; only newPosition carries a
     * value.
     */
    public interface SeekListener {
        void onUserSeekStart(long seekTo);

        void onUserSeekStop(long oldPosition, long newPosition);

        void onClick();
    }

}
