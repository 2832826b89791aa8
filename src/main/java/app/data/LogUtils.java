/*
 * Forwards info-level messages to Android's Log under the caller's tag.
 */
package app.data;

import android.util.Log;

/**
 * 简单封装Log的工具
 */

public class LogUtils {

    public static void logInfo(String tag,String msg){
        Log.i(tag, msg);
    }


}
