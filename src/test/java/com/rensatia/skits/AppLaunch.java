/*
 * Launches the app as the launcher would, drives it to the main screen and saves a screenshot.
 * start finds the launcher activity in the manifest and clicks "同意" on it. It then waits until
 * that activity starts another one, launches the next one and waits until "推荐" shows. The two
 * print methods walk each screen's view tree to standard output, indenting two more spaces per
 * level.
 */
package com.rensatia.skits;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the launcher activity from the manifest, agrees to the consent dialog, reaches the main
 * screen, prints what each screen shows and writes target/screenshots/main.png. Run by StartApp;
 * surefire does not pick it up.
 */
public class AppLaunch extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; if the package declares no launcher activity, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity splash = launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        print("launcher: " + splash.getClass().getSimpleName(), splash);
        click(splash, "同意");
        // The next activity starts only after the main looper runs, so await turns it until the
        // start is recorded.
        await(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = next(splash);
        await(() -> findText(main.getWindow().getDecorView(), "推荐") != null);
        // The wall-clock sleep gives background threads time to answer. The following await then
        // runs one more 50 ms looper turn before checking its always-true condition, so their
        // results are delivered.
        Thread.sleep(500);
        await(() -> true);
        print("main screen: " + main.getClass().getSimpleName(), main);
        View root = main.getWindow().getDecorView();
        // The decor view must have been laid out by now; createBitmap rejects a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/main.png");
        // Creates target/screenshots if it is missing; an existing directory is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertTrue(main instanceof MainActivity);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // isShown also checks the ancestors, so a hidden group drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        String id = "";
        try {
            // Views with no id print no id part.
            id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither a name nor text is not printed, but its children are still visited.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
