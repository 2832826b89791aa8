/*
 * getAppExceptionHandler builds a handler meant for Thread.setDefaultUncaughtExceptionHandler, and
 * uncaughtException writes one error-log entry carrying the stack trace before chaining on.
 */
package app.core;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception and hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    public String packageName;
    public Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getAppExceptionHandler(Context context) {
        CrashHandler handler = new CrashHandler();
        handler.packageName = context.getPackageName();
        // Read once at build time, so build before installing the result; with no earlier default
        // it stays null and logging is the only action taken.
        handler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        return handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, packageName + " crashed in thread " + thread.getName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
