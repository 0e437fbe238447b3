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

    private static Activity activity;
    private static Gson gson;

    private static String getStrData(String type, String defValue) {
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
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return gson.fromJson(params, type);
    }

    private static CCHelper instance;


    public static CCHelper getInstance() {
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
        JsbBridge.sendToScript(name, gson.toJson(""));
    }

    public static void dismissSplash(SplashActivity splashActivity) {
        splashActivity.hideSplash();
    }

    public static void orientation(String eventname, String params) {
        Map msg = json2Map(params);
        boolean isPortraitMode = (Boolean) getMapValue(msg, AesCrypto.decryptOrEmpty("719c7f42e78eea595d0454d984a073bd"));
        setOrientationLock((SplashActivity)activity, isPortraitMode);
        JsbBridge.sendToScript(eventname, serializeWithGson(gson, ""));
    }

    public static void setOrientationLock(SplashActivity splashActivity, boolean isPortraitMode) {
        splashActivity.requestOrientation(isPortraitMode);
    }

    public static void app_version(String eventname, String params) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(CCHelper.decodeLabelC("26db72a7b178845331a182f249219a8f"), CCHelper.decodeLabelB("75979c1a1662a68491f77aee6987004d"));
        String result = gson.toJson(map);
        sendMessage(eventname, result);
    }

    public static void getData(String eventname, String params) {
        SessionData sessionData = SessionHolder.session;
        String country = sessionData.getCountry();
        HashMap<String, Object> map = new HashMap<String, Object>();
        String packageName = CCHelper.getPackageNameOf(GameApp.Companion.getApplication());
        putMapPair(map, AesCrypto.decryptOrEmpty("04da3980d6731ecf4ed4ce53de325b90"), packageName);
        putMapEntry(map, CCHelper.decodeLabelA("a7482681e62593ffe6294932be0eb561"), AesCrypto.decryptOrEmpty("b098cca380b3fc1f3beca0f3c2d3931b"));
        String sdkver = CCHelper.builderToString(new StringBuilder().append(AesCrypto.decryptOrEmpty("c3ab276862dbc857c73e5d1cbf6efda1")).append(Integer.toString(Build.VERSION.SDK_INT)));
        CCHelper.putMapValue(map, AesCrypto.decryptOrEmpty("1cdd964ebc727ed02ac4b02c553e7aff"), sdkver);
        map.put(AesCrypto.decryptOrEmpty("e494635eb5a1ec2025469638a73a7691"), country);
        Map<String, Object> extras = sessionData.getExtras();
        map.put(decodeLabelE("5a5965290e5ebaea07ae71883fa4321e"), extras);
        String result = serializeToJson(gson, map);
        JsbBridge.sendToScript(eventname, result);
    }


    public static void isdebug(String eventName, String jsonStr) {
        HashMap<String, Object> rst = new HashMap<>();
        boolean isDebug = false;
        putMapItem(rst, decodeLabelD("b7d0757286c25e5891454f70efe94477"), isDebug);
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
