/*
 * Runs SplashActivity under Robolectric and calls CCHelper's static handlers as the script would,
 * each with a call name and a JSON parameter string. Replies to the script are read back from the
 * Android log tag "JsbBridge", and the newest entry is the reply under test. Each handler is
 * checked for its effect on the activity and for the reply text: the call name, a space, then a
 * JSON payload.
 */
package com.cocos.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.game.splash.GameApp;
import ufiekmnn.kdgeit.R;
import ufiekmnn.kdgeit.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class CCHelperTest {

    private SplashActivity activity;

    @Before
    public void launch() {
        // Launching runs onCreate, which registers the activity with GlobalObject and CCHelper
        // before any handler is called.
        activity = Robolectric.setupActivity(SplashActivity.class);
    }

    private static String reply() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JsbBridge");
        // Takes the last entry for the tag, so each test must read right after its own call. With
        // no entries, get throws.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void launchJoinsTheApp() {
        assertSame(activity, GlobalObject.getActivity());
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
    }

    @Test
    public void hideSplash() {
        CCHelper.hideSplash("hideSplash", "{}");
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        // A handler with nothing to return still replies, with an empty JSON string as its
        // payload.
        assertEquals("hideSplash \"\"", reply());
    }

    @Test
    public void sendMessage() {
        CCHelper.sendMessage("evt", "{\"a\":1}");
        // The params come back unchanged after the name.
        assertEquals("evt {\"a\":1}", reply());
    }

    @Test
    public void orientation() {
        CCHelper.orientation("orientation", "{\"isPortrait\":true}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        CCHelper.orientation("orientation", "{\"isPortrait\":false}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Only the second orientation call's reply is checked here, since reply reads the latest
        // entry.
        assertEquals("orientation \"\"", reply());
    }

    @Test
    public void appVersion() {
        CCHelper.app_version("app_version", "{}");
        assertEquals("app_version {\"version\":\"1.0\"}", reply());
    }

    @Test
    public void isdebug() {
        CCHelper.isdebug("isdebug", "{}");
        assertEquals("isdebug {\"isDebug\":false}", reply());
    }

    @Test
    public void getData() {
        // Set before the launch below so the new session stores "FR" as its country.
        Locale.setDefault(Locale.FRANCE);
        // This second activity replaces the session, so its "level" extra is what getData reports.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("level", "3")).setup();
        CCHelper.getData("getData", "{}");
        // Cuts the "getData " prefix to leave the JSON payload, which is parsed into a map.
        Map<?, ?> data = new Gson().fromJson(reply().substring("getData ".length()), Map.class);
        assertEquals("ufiekmnn.kdgeit", data.get("packageName"));
        assertEquals("android", data.get("platform"));
        // The value follows the SDK level Robolectric runs with.
        assertEquals("Android 35", data.get("sdkver"));
        assertEquals("FR", data.get("country"));
        assertEquals(Map.of("level", "3"), data.get("extras"));
    }

    @Test
    public void globalObjectDecodesBase64() {
        GlobalObject.setURLStr(null);
        // A null input must give null back instead of throwing.
        assertNull(GlobalObject.getUrlStr());
        GlobalObject.setURLStr("aHR0cDovL2E=");
        GlobalObject.setBStr("bW1w");
        // These getters return the Base64-decoded text of what was set.
        assertEquals("http://a", GlobalObject.getUrlStr());
        assertEquals("mmp", GlobalObject.getMmpStr());
        // This getter returns the stored value without decoding it.
        assertEquals("bW1w", GlobalObject.getMmpNewStr());
    }
}
