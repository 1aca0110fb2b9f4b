/*
 * Forwards each local push result, message and tag to native code with the handle from
 * initCallback, which is 0 until set.
 */
package com.evrivel.ue4;

import android.util.Log;

import com.lannorio.push.LocalPushListener;

public class UELocalPushListener implements LocalPushListener {
    @Override
    public void onPushResult(boolean success, String pushMessage, String tag) {
        nativeOnPushResult(success, pushMessage, tag, thisCallback);
    }
    public void initCallback(long callback) {
        // A debug log line marks when the handle is registered.
        Log.d("UELocalPushListener", "initCallback");
        thisCallback = callback;
    }
    public native void nativeOnPushResult(boolean success, String pushMessage, String tag, long callback);
    private long thisCallback = 0;
}
