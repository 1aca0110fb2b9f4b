/*
 * Hands each open-BBS outcome (a success flag and a result string) to native code together with
 * the handle set by initCallback, which is zero until it is set.
 */
package com.evrivel.ue4;

import com.lannorio.zlong.OpenBBSListener;

public class UEZlongOpenBBSListener implements OpenBBSListener {
    private long thisCallback = 0;

    public void initCallback(long callback) {
        thisCallback = callback;
    }

    public void onResult(boolean success, String result) {
        nativeOnResult(success, result, thisCallback);
    }

    public native void nativeOnResult(boolean success, String result, long callback);
}
