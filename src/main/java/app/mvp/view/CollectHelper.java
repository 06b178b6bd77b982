/*
 * Holds a static loading hook that takes a collect view; its body takes no action.
 */
package app.mvp.view;

public final class CollectHelper {
    public static void showLoading(CollectView view) {}
}
