package com.rensatia.skits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensatia.skits.model.request.LoginRequest;
import com.rensatia.skits.model.request.SendCodeRequest;
import com.trello.rxlifecycle3.RxLifecycle;
import com.zenlenix.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import backend.BackendServer;
import bus.EventBus;
import bus.EventMessage;
import io.reactivex.Observable;

/**
 * The app from its manifest against the backend stand-in, which starts before the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    private static final List<ActivityController<?>> launched = new ArrayList<>();
    private static int tests;
    private static ApiService backendApi;

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Each test starts the clock anew; moved on past the earlier tests' clicks (an hour more for
     * each test), ClickGuard sees no fast click.
     */
    @Before
    public void moveClockOn() {
        ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
    }

    /**
     * Destroys the activities a test launched, so their bus listeners don't hear the next test.
     */
    @After
    public void destroyActivities() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            try {
                launched.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        launched.clear();
    }

    /**
     * Runs the main looper, 50 ms of its clock a turn, until the condition holds; requests answer on
     * other threads.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    /**
     * Until the test ends, a call of the named ApiService method gets what answer returns for its
     * arguments (an Observable), or the backend stand-in's answer where that is null.
     */
    public static void answer(String method, Function<Object[], Object> answer) {
        ApiClient client = ApiClient.getInstance();
        ApiService before = client.apiService;
        backendApi = backendApi == null ? before : backendApi;
        client.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, m, args) -> {
                    Object answered = m.getName().equals(method) ? answer.apply(args) : null;
                    return answered != null ? answered : m.invoke(before, args);
                });
    }

    /** The next call of the named ApiService method fails as with no network; later ones reach the backend. */
    public static void failNext(String method) {
        AtomicBoolean failed = new AtomicBoolean();
        answer(method, args -> failed.getAndSet(true) ? null : Observable.error(new IOException("no network")));
    }

    @After
    public void restoreApi() {
        if (backendApi != null) {
            ApiClient.getInstance().apiService = backendApi;
            backendApi = null;
        }
    }

    /**
     * Logs the phone in through the backend with the code it sent, and keeps the real token as the
     * login screen does.
     */
    public static void logIn(String phone) {
        SendCodeRequest send = new SendCodeRequest();
        send.phone = phone;
        api().sendLoginCode(send).blockingFirst();
        LoginRequest login = new LoginRequest();
        login.phone = phone;
        login.code = BackendServer.lastCode(phone);
        UserModel.getInstance().setToken(api().login(login).blockingFirst().getBody().token);
    }

    /**
     * A view for a presenter that a test drives itself: it records the names of the calls it gets.
     */
    public static <T> T recordingView(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (view, method, args) -> {
            if (method.getName().equals("bindToLifecycle")) {
                return RxLifecycle.bind(Observable.never());
            }
            calls.add(method.getName());
            return null;
        }));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        return controller.setup().visible().get();
    }

    /**
     * The activity another one started last, launched in turn.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The first shown view under root whose text is the given text, or null.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String text) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // a tap on a text reaches the clickable view that holds it
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many bus subscribers read a seek-bar drag message, posted as the seek bar posts it. */
    public static int dragReaders() {
        int[] reads = {0};
        EventBus.getInstance().post(new EventMessage("clear_screen_drag_seek_bar", false) {
            @Override
            public Object getData() {
                reads[0]++;
                return super.getData();
            }
        });
        return reads[0];
    }

    /** How many page listeners (the feed's or the player's) took the player's stop for the page it played. */
    public static long stopsSeen(Runnable stop) {
        ShadowLog.clear();
        stop.run();
        return ShadowLog.getLogsForTag("bindViewHolder==").stream().filter(l -> l.msg.startsWith("==address stop=")).count();
    }
}
