/*
 * Passes each OOAP result string straight to a native method; no callback handle is kept.
 */
package com.evrivel.ue4;

import com.lannorio.zlong.OOAPListener;

public class UEZlongOOAPListener implements OOAPListener {

    public void onResult(String result) {
        this.nativeOnResult(result);
    }

    public native void nativeOnResult(String result);
}
