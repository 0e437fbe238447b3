// Stand-in for the Cocos engine's JsbBridge: the engine and its game script are not rebuilt here.
// Each message meant for the script goes to the Android log under the tag "JsbBridge".
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {

    public static void sendToScript(String name, String msg) {
        // Logs only, unlike the engine, which delivers the message to the script.
        Log.i("JsbBridge", name + " " + msg);
    }
}
