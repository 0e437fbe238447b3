/*
 * Static handlers that the game script reaches through JsbBridge; each one named by the script
 * gets an event name and a parameter string and replies by sending JSON back under that same event
 * name. They share the static activity set by init and the static Gson created by getInstance, so
 * both calls must come before any handler runs. Splash and orientation requests cast the activity
 * to SplashActivity, so it must be one. Reply keys and several values are decrypted at call time
 * through AesCrypto.decryptOrEmpty.
 */
package com.cocos.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ibrhop.msypg.crypto.AesCrypto;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.game.splash.GameApp;
import ufiekmnn.kdgeit.splash.GameInfo;
import ufiekmnn.kdgeit.splash.SessionHolder;
import ufiekmnn.kdgeit.splash.SessionHolder.SessionData;
import ufiekmnn.kdgeit.splash.SplashActivity;

public class CCHelper {

    /**
     * Static although init, an instance method, sets it; every handler reads this one shared
     * value.
     */
    private static Activity activity;
    /**
     * Assigned only when getInstance first creates the instance; until then it is null and any
     * reply that uses it fails with NullPointerException.
     */
    private static Gson gson;

    private static String getStrData(String type, String defValue) {
        // Needs activity already set; reads the private preference file named by
        // GameInfo.PreferenceNameProvider and returns defValue when the key is absent.
        SharedPreferences prefs = activity.getSharedPreferences(GameInfo.PreferenceNameProvider.getPreferenceName(), Context.MODE_PRIVATE);
        return getPrefString(prefs, type, defValue);
    }

    public static String getPrefString(SharedPreferences prefs, String type, String defValue) {
        return prefs.getString(type, defValue);
    }

    public void init(Activity act) {
        activity = act;
    }


    private static Map<String, Object> json2Map(String params) {
        // A fresh Gson parses the JSON into a Map<String, Object>, where JSON booleans come back
        // as Boolean values.
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return gson.fromJson(params, type);
    }

    private static CCHelper instance;


    public static CCHelper getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both saw null from each creating an instance and replacing gson.
        if (null == instance) {
            synchronized (CCHelper.class) {
                if (null == instance) {
                    instance = new CCHelper();
                    gson = new Gson();
                }
            }
        }
        return instance;
    }

    public static void sendMessage(String name, String msg) {
        JsbBridge.sendToScript(name, msg);
    }


    public static void hideSplash(String name, String msg) {
        dismissSplash((SplashActivity)activity);
        // gson.toJson("") yields the two-character JSON string "" as an empty reply.
        JsbBridge.sendToScript(name, gson.toJson(""));
    }

    public static void dismissSplash(SplashActivity splashActivity) {
        splashActivity.hideSplash();
    }

    public static void orientation(String eventname, String params) {
        Map msg = json2Map(params);
        // The payload must map the decrypted key to a JSON boolean; the value is cast to Boolean
        // and unboxed, so a missing key or another type throws here before any reply is sent.
        boolean isPortraitMode = (Boolean) getMapValue(msg, AesCrypto.decryptOrEmpty("8146c531bd2575a165a1cedfa454b30a"));
        setOrientationLock((SplashActivity)activity, isPortraitMode);
        JsbBridge.sendToScript(eventname, serializeWithGson(gson, ""));
    }

    public static void setOrientationLock(SplashActivity splashActivity, boolean isPortraitMode) {
        splashActivity.requestOrientation(isPortraitMode);
    }

    public static void app_version(String eventname, String params) {
        Map<String, String> map = new HashMap<String, String>();
        // The reply is a JSON object with one entry whose key and value are both decrypted
        // strings.
        map.put(decodeLabelC("b0b3470da79a6dcfa5aa16d2c0e14d7e"), decodeLabelB("3884159afb81731c913e410b898ff38d"));
        String result = gson.toJson(map);
        sendMessage(eventname, result);
    }

    public static void getData(String eventname, String params) {
        // SessionHolder.session must be filled before this call; if it is null, getCountry throws.
        SessionData sessionData = SessionHolder.session;
        String country = sessionData.getCountry();
        HashMap<String, Object> map = new HashMap<String, Object>();
        String packageName = getPackageNameOf(GameApp.Companion.getApplication());
        putMapPair(map, AesCrypto.decryptOrEmpty("1b7a061801951f53bb9fe391aad605e7"), packageName);
        putMapEntry(map, decodeLabelA("39407f7cbcda9b096ec5c839bffe4f08"), AesCrypto.decryptOrEmpty("8a9dcb9bc278e98bad878ef9d5b38183"));
        // With SDK_INT 33, for example, the value is the decrypted prefix followed by "33".
        String sdkver = builderToString(new StringBuilder().append(AesCrypto.decryptOrEmpty("a1292fd2f967e3534b1baa199b099cc5")).append(Integer.toString(Build.VERSION.SDK_INT)));
        putMapValue(map, AesCrypto.decryptOrEmpty("5b2a854c79c246c4ede55e3e1b9cb11f"), sdkver);
        map.put(AesCrypto.decryptOrEmpty("c8d37604b65efe0c615042624040343e"), country);
        Map<String, Object> extras = sessionData.getExtras();
        // The extras map is written as a nested JSON object under its decrypted key.
        map.put(decodeLabelE("6d3ec6f96a68b10409134b7d6637aaf6"), extras);
        String result = serializeToJson(gson, map);
        JsbBridge.sendToScript(eventname, result);
    }


    public static void isdebug(String eventName, String jsonStr) {
        HashMap<String, Object> rst = new HashMap<>();
        boolean isDebug = false;
        // The reported flag is always false, whatever the build or input.
        putMapItem(rst, decodeLabelD("d23f512752a21cc9a1dfa53940f61680"), isDebug);
        String rstStr = gson.toJson(rst);
        JsbBridge.sendToScript(eventName, rstStr);
    }

    public static String decodeLabelA(String encoded) {
        return AesCrypto.decryptOrEmpty(encoded);
    }

    public static String decodeLabelB(String encoded) {
        return AesCrypto.decryptOrEmpty(encoded);
    }

    public static String decodeLabelC(String encoded) {
        return AesCrypto.decryptOrEmpty(encoded);
    }

    public static String decodeLabelD(String encoded) {
        return AesCrypto.decryptOrEmpty(encoded);
    }

    public static String decodeLabelE(String encoded) {
        return AesCrypto.decryptOrEmpty(encoded);
    }

    public static String builderToString(StringBuilder builder) {
        return builder.toString();
    }

    public static String getPackageNameOf(Application app) {
        return app.getPackageName();
    }

    public static Object putMapValue(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static Object putMapEntry(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static Object putMapPair(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static Object putMapItem(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static Object getMapValue(Map map, Object key) {
        return map.get(key);
    }

    public static String serializeWithGson(Gson gs, Object value) {
        return gs.toJson(value);
    }

    public static String serializeToJson(Gson gs, Object value) {
        return gs.toJson(value);
    }
}
