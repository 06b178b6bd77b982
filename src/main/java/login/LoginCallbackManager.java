package login;

import android.content.Intent;
import android.text.TextUtils;

import com.rensatia.skits.ui.activity.LoginActivity;
import com.zenlenix.model.UserModel;

import java.util.HashMap;
import java.util.Map;

import prefs.PreferenceStore;

/**
 * Runs an action now when the user is logged in; otherwise keeps it under its key, opens the login
 * screen, and runs it when the login screen posts that key.
 */
public final class LoginCallbackManager {
    private static final LoginCallbackManager instance = new LoginCallbackManager();
    private final Map<String, BaseEvent> events = new HashMap<>();

    public static LoginCallbackManager getInstance() {
        return instance;
    }

    public void register(BaseEvent event) {
        if (!TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            event.execute();
            return;
        }
        events.put(event.getKey(), event);
        PreferenceStore.getInstance().putString("login_call_back_invoke_method_name", event.getKey());
        Intent intent = new Intent(event.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.getContext().startActivity(intent);
    }

    public void post(String key) {
        BaseEvent event = events.remove(key);
        if (event != null) {
            event.execute();
        }
    }

    public boolean has(String key) {
        return events.containsKey(key);
    }

    public void unregister(String key) {
        events.remove(key);
    }
}
