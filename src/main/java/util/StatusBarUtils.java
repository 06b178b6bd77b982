/*
 * Styles an activity's status bar. setTransparent lets the layout run under a see-through bar.
 * setStatusBarColor paints a darkened colour and picks dark or light icons from that colour's
 * luminance.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icons; content draws under a transparent bar.
 */
public final class StatusBarUtils {
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags lay the content out behind the status bar while keeping the system insets
        // stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * A light colour gets dark icons. alpha darkens the colour, from 0 (none) to 255 (black).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // keep is the share of each channel left: alpha 51 keeps 0.8, so red 200 becomes 160.
        // Color.rgb makes the result opaque.
        float keep = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        Window window = activity.getWindow();
        window.setStatusBarColor(shaded);
        View decor = window.getDecorView();
        // The light-bar flag is cleared first, so a dark colour set after a light one switches the
        // icons back to light.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Luminance above 0.5 gets dark icons: white at 1.0 gets them, black at 0 does not.
        if (Color.luminance(shaded) > 0.5f) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
