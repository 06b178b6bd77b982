package common;

import android.content.Context;

/**
 * dp to pixels on the context's screen.
 */
public final class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
