/*
 * Forwards each ExtActionListener result string to a native method, along with the native handle
 * that initCallback stored, which is zero until it is set.
 */
package com.evrivel.ue4;

import com.lannorio.zlong.ExtActionListener;

public class UEExtActionListener implements ExtActionListener {
    private long thisCallback = 0;

    public void initCallback(long callback) {
        thisCallback = callback;
    }

    public void onResult(String result) {
        nativeOnResult(result, thisCallback);
    }

    public native void nativeOnResult(String result, long callback);
}
