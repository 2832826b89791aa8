/*
 * Matches a URL by substring against string-array resources: isAdUrl checks plain entries, while
 * matchAdUrlPair checks the part before the comma of each entry and leaves that entry's value in
 * the static extraValue.
 */
package app.core;

import android.content.Context;

import lanvatec.erge.R;

public class AdBlockFilter {

    /* adBlockUrlth 中逗号后的值，每比较一项即更新 */
    public static String extraValue = "";

    /**
     * 数组的形式：url 包含 adBlockUrl 中任一项即返回 true
     */
    public static boolean isAdUrl(Context context, String url) {
        String[] arr = context.getResources().getStringArray(R.array.adBlockUrl);
        for (int i = 0; i < arr.length; ++i) {
            if (url.contains(arr[i])) {
                return true;
            }
        }
        return false;
    }
    /**
     * 数组对的形式："地址,值"，url 包含地址即返回 true
     */
    public static boolean matchAdUrlPair(Context context, String url) {
        String[] arr = context.getResources().getStringArray(R.array.adBlockUrlth);
        for (int i = 0; i < arr.length; i++) {
            String[] pair = arr[i].split(",");
            // After a miss, extraValue holds the last entry's value; an entry with no comma makes
            // pair[1] throw.
            extraValue = pair[1];
            if (url.contains(pair[0])) {
                return true;
            }
        }
        return false;
    }
}
