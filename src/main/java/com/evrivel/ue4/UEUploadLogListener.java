/*
 * Forwards each log upload outcome, a success flag and an integer code, unchanged to native code.
 */
package com.evrivel.ue4;

import com.lannorio.analytics.UploadLogListener;

public class UEUploadLogListener implements UploadLogListener {
    @Override
    public void onResult(boolean success, int code) {
        nativeOnResult(success, code);
    }

    public native void nativeOnResult(boolean success, int code);
}
