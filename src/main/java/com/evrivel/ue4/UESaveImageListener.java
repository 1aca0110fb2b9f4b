/*
 * Forwards each save outcome to nativeOnSaveResult with the handle saved by initCallback, 0 by
 * default, and an isValid flag fixed at true.
 */
package com.evrivel.ue4;

import com.lannorio.photoalbum.SaveListener;

public class UESaveImageListener implements SaveListener {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onSaveResult(boolean success) {
        nativeOnSaveResult(success, thisCallback, true);
    }

    private long thisCallback = 0;

    public native void nativeOnSaveResult(boolean success, long callback, boolean isValid);
}
