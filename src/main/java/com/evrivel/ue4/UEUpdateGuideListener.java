/*
 * Relays update guide results to native code with both flags unchanged, along with a long value
 * set through initCallback.
 */
package com.evrivel.ue4;

import com.lannorio.userprotocol.UpdateGuideListener;

public class UEUpdateGuideListener implements UpdateGuideListener {
    /**
     * Stays 0 until initCallback runs, and onResult forwards whatever value it holds at that
     * moment.
     */
    private long thisCallback = 0;

    public UEUpdateGuideListener() {
    }

    public void initCallback(long callback){
        thisCallback = callback;
    }

    @Override
    public void onResult(boolean success, boolean needUpdate) {
        nativeOnResult( success, needUpdate, thisCallback );
    }

    public native void nativeOnResult(boolean success, boolean needUpdate, long thisCallback);
}
