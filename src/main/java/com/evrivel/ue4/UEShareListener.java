/*
 * Passes each share result flag and string unchanged to the native nativeOnShareResult method.
 */
package com.evrivel.ue4;

import com.lannorio.share.ShareListener;

public class UEShareListener implements ShareListener {
    @Override
    public void onShareResult(boolean success, String result) {
        nativeOnShareResult(success, result);
    }

    public native void nativeOnShareResult(boolean success, String result);
}
