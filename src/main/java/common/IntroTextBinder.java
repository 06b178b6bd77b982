package common;

import android.widget.TextView;

/**
 * Intro text and like/collect counts for the movie views.
 */
public final class IntroTextBinder {
    /**
     * Counts from 10000 up read as 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.ROOT, "%.1f万", count / 10000.0);
    }

    public static void bind(String intro, TextView textView) {
        textView.setText(intro == null ? "" : intro);
    }
}
