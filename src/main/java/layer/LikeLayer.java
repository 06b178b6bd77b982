/*
 * A transparent gesture layer over the video that turns a double tap into a like. A
 * GestureDetector reads every touch on the layer's view. On a double tap it shows the heart view,
 * hides it 600 ms later and calls the listener set through setListener. The layer is shown as soon
 * as it is bound to a playback controller.
 */
package layer;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.rensatia.skits.R;

/**
 * Double tap on the video: a heart shows for a moment and the listener likes the episode.
 */
public class LikeLayer extends VideoLayer {
    /**
     * May be null; a double tap then only shows the heart.
     */
    private LikeListener listener;

    public interface LikeListener {
        void onLike();
    }

    public void setListener(LikeListener listener) {
        this.listener = listener;
    }

    @Override
    public String tag() {
        return "like";
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_gesture_layer, parent, false);
        View heart = view.findViewById(R.id.heart);
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming every down event keeps the rest of the gesture coming to this detector,
                // which it needs to recognise a second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                heart.setVisibility(View.VISIBLE);
                // The hide is posted on the heart view itself, 600 ms after each double tap.
                heart.postDelayed(() -> heart.setVisibility(View.GONE), 600);
                if (listener != null) listener.onLike();
                return true;
            }
        });
        // The detector's result becomes the touch listener's result, so gestures this layer
        // consumes stop here.
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        return view;
    }

    @Override
    protected void onBindPlaybackController(PlaybackController controller) {
        show();
    }
}
