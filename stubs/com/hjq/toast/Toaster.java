// Stand-in for Toaster (not served): shows a plain system Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        // Shows on the caller's thread; Toaster accepts any thread.
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_LONG).show();
    }
}
