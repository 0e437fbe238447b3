/*
 * Static holder for values shared across the app: an activity, an external directory path, a debug
 * code and two Base64-encoded strings. Setters store the raw text, getUrlStr and getMmpStr decode
 * it with Base64.NO_WRAP on every call and build a String from the bytes in the platform default
 * charset, and getMmpNewStr returns the stored text unchanged.
 */
package com.cocos.lib;

import android.app.Activity;
import android.util.Base64;

public class GlobalObject {
  private static Activity sActivity;
  private static String mmpStr;
  private static String urlStr;
  /**
   * Stays 0 until setDebugCode is called.
   */
  private static int debugCode;
  private static String externalDir;

  /**
   * setFStr, setAStr and setBStr all write the same mmpStr field, so whichever runs last decides
   * the value.
   */
  public static void setFStr(String str) { mmpStr = str; }
  public static void setAStr(String str) { mmpStr = str; }
  public static void setBStr(String str) { mmpStr = str; }
  public static void setURLStr(String str) { urlStr = str; }
  public static void setDebugCode(int code) { debugCode = code; }
  public static int getDebugCode() { return debugCode; }

  public static String getUrlStr() {
    // A value that was never set returns null without decoding.
    if (urlStr == null)
      return null;

    byte[] buf = decodeUrlBytes(urlStr, Base64.NO_WRAP);
    if (buf == null) {
      return null;
    } else {
      return new String(buf);
    }
  }

  public static String getMmpStr() {
    if (mmpStr == null)
      return null;

    byte[] buf = decodeMmpBytes(mmpStr, Base64.NO_WRAP);
    if (buf == null) {
      return null;
    } else {
      return new String(buf);
    }
  }
  public static String getMmpNewStr() {
    // Unlike getMmpStr, this returns the stored Base64 text as it is.
    return mmpStr;
  }
  public static byte[] decodeMmpBytes(String str, int flags) {
    return Base64.decode(str, flags);
  }

  public static byte[] decodeUrlBytes(String str, int flags) {
    return Base64.decode(str, flags);
  }

  public static void setActivity(Activity act) {sActivity = act;}
  public static Activity getActivity() {return sActivity;}

    public static void setExternalDir(String externalDir) {
    GlobalObject.externalDir = externalDir;
  }

    public static String getExternalDir() {
    return externalDir;
  }
}
