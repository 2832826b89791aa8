/*
 * Gets and sets string values in the app-wide preferences.
 */
package app.data;

import lanvatec.erge.KLLApplicationController;

/**
 * 偏好的工具
 */

public class PrefsUtils {
    public static String getPref(String key){
        // A missing key reads as "0".
        return KLLApplicationController.getPrefs().getString(key, "0");
    }

    public static void putPref(String key,String pref){
        // commit() blocks until the write finishes.
        KLLApplicationController.getPrefs().edit().putString(key, pref).commit();
    }


}
