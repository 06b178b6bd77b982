package login;

import android.content.Context;

/**
 * An action to run once the user is logged in, stored under its key by LoginCallbackManager.
 */
public abstract class BaseEvent {
    private final String key;
    private final Context context;

    public BaseEvent(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    public Context getContext() {
        return context;
    }

    public abstract void execute();
}
