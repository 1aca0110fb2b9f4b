/*
 * Stands in for CrashAgent when no crash reporting service is present. The five log levels pass
 * tag and message unchanged to the matching Logger method. The user id, the scene tag and user
 * data are only logged under the "CrashAgent" tag and are never stored. Exceptions are logged at
 * error level rather than uploaded.
 */
package com.lannorio.crash;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a crash service: log calls go to Logger, everything else is only logged.
 */
public class DefaultCrashAgent extends CrashAgent {
    /**
     * Tag for this class's own messages. The level methods use the caller's tag instead.
     */
    private static final String TAG = "CrashAgent";

    @Override
    public void setUserSceneTag(int tag) {
        Logger.i(TAG, "DefaultCrashAgent.setUserSceneTag: " + tag);
    }

    @Override
    public void setUserID(String id) {
        Logger.i(TAG, "DefaultCrashAgent.setUserID: " + id);
    }

    @Override
    public void verbose(String tag, String msg) {
        Logger.v(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Logger.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Logger.w(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Logger.e(tag, msg);
    }

    @Override
    public void postException(String crashType, String message, String stackTrace) {
        Logger.e(TAG, "DefaultCrashAgent.postException: " + crashType + ", " + message + "\n" + stackTrace);
    }

    @Override
    public void postExceptionWithParams(String crashType, String message, String stackTrace, String logcatMain, String logcatSystem) {
        // The two logcat arguments are dropped; only the type, the message and the stack are
        // logged.
        Logger.e(TAG, "DefaultCrashAgent.postExceptionWithParams: " + crashType + ", " + message + "\n" + stackTrace);
    }

    @Override
    public void putUserData(String key, String value) {
        Logger.i(TAG, "DefaultCrashAgent.putUserData: " + key + "=" + value);
    }

    @Override
    public void removeUserData(String key) {
        Logger.i(TAG, "DefaultCrashAgent.removeUserData: " + key);
    }
}
