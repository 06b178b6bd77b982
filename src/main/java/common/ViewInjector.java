package common;

import android.view.View;

/**
 * Called on a dialog's view right after inflating it. Its callers bind their views themselves with
 * findViewById afterwards and rely on nothing from it, so there is nothing for it to do.
 */
public final class ViewInjector {
    public static void inject(View view) {
    }
}
