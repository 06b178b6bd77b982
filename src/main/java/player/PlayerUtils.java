package player;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes the shared player view out of its current page, so the next page can add it.
 */
public final class PlayerUtils {
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
