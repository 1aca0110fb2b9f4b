/*
 * Static logging calls that mirror Log's levels v, d, i, w and e. Each passes its tag and message
 * through String.valueOf before handing them to Log, and the private constructor keeps the class
 * from being instantiated.
 */
package com.lannorio.Logger;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. A null tag or message is logged as "null" instead of
 * throwing. Nothing goes to CrashAgent, whose agents log through here.
 */
public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String msg) {
        Log.v(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    /**
     * tr goes to Log unchanged, and Log appends its stack trace to the message.
     */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(String.valueOf(tag), String.valueOf(msg), tr);
    }

    /**
     * Logs go to logcat only; no log files are written, so there is nothing to upload.
     */
    public static void uploadAllFiles() {
        Log.i("Logger", "uploadAllFiles: logs go to logcat only, no files to upload");
    }
}
