/*
 * Forwards each save outcome and saved path to nativeOnSaveResult with the handle from
 * initCallback, 0 by default, and isValid fixed at true.
 */
package com.evrivel.ue4;

import com.lannorio.photoalbum.SaveListenerV2;

public class UESaveImageListenerV2 implements SaveListenerV2 {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onSaveResult(boolean success, String path) {
        nativeOnSaveResult(success, path, thisCallback, true);
    }

    private long thisCallback = 0;

    public native void nativeOnSaveResult(boolean success, String path, long callback, boolean isValid);
}
