package com.cocos.lib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ufiekmnn.kdgeit.splash.SplashActivity;

// The engine's part: launches the app and calls CCHelper's handlers by name, as the game script does.
// mvn -B test -Dtest=ScriptExample -Dcalls='hideSplash;sendMessage {"a":1}'
@RunWith(RobolectricTestRunner.class)
public class ScriptExample {

    @Test
    public void run() throws Exception {
        // Sends log output, replies included, to stdout.
        ShadowLog.stream = System.out;
        Robolectric.setupActivity(SplashActivity.class);
        // Calls are split on ';'; each is a method name, then optional JSON after one space.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) {
                continue;
            }
            String[] parts = call.trim().split(" ", 2);
            String params = parts.length > 1 ? parts[1] : "{}";
            // Handlers must be public static (String, String); the name is also passed as the
            // first argument.
            CCHelper.class.getMethod(parts[0], String.class, String.class).invoke(null, parts[0], params);
        }
    }
}
