package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so the app can tell whether a screen is up and close them all when
 * the user is reset.
 */
public final class AppInitializer implements Application.ActivityLifecycleCallbacks {
    private static final AppInitializer instance = new AppInitializer();
    private final List<Activity> activities = new ArrayList<>();

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean containsActivity(Class<?> type) {
        for (Activity activity : activities) {
            if (type.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes every open screen; the caller has cleared the user first.
     */
    public void reset() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
