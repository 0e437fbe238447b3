package com.cocos.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.game.splash.GameApp;
import ufiekmnn.kdgeit.R;
import ufiekmnn.kdgeit.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class CCHelperTest {

    private SplashActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(SplashActivity.class);
    }

    private static String reply() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JsbBridge");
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
        assertEquals("hideSplash \"\"", reply());
    }

    @Test
    public void sendMessage() {
        CCHelper.sendMessage("evt", "{\"a\":1}");
        assertEquals("evt {\"a\":1}", reply());
    }

    @Test
    public void globalObjectDecodesBase64() {
        GlobalObject.setURLStr(null);
        assertNull(GlobalObject.getUrlStr());
        GlobalObject.setURLStr("aHR0cDovL2E=");
        GlobalObject.setBStr("bW1w");
        assertEquals("http://a", GlobalObject.getUrlStr());
        assertEquals("mmp", GlobalObject.getMmpStr());
        assertEquals("bW1w", GlobalObject.getMmpNewStr());
    }
}
