package com.rensatia.skits;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs AppLaunch, which starts the app as a new user would.
 */
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app started and stopped cleanly" : "app start failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
