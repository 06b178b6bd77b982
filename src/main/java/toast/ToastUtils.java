/*
 * Static wrapper over Toaster. init stores the Application and initialises Toaster, and the show
 * methods pass their text through. showRes reads its string from the stored Application, so it
 * needs init to have run first.
 */
package toast;

import android.app.Application;

import com.hjq.toast.Toaster;

/**
 * Toasts over Toaster; init runs in App.onCreate.
 */
public final class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
        Toaster.init(app);
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }

    public static void showLong(CharSequence text) {
        Toaster.showLong(text);
    }

    public static void showMessage(Object message) {
        // String.valueOf turns null into "null" and any other object into its toString text.
        Toaster.show(String.valueOf(message));
    }

    public static void showRes(int resId) {
        Toaster.show(application.getString(resId));
    }
}
