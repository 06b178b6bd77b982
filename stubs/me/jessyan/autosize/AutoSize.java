// Stand-in for AndroidAutoSize (not served): screens keep the system density.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
    }

    public static void checkAndInit(Application application) {
    }
}
