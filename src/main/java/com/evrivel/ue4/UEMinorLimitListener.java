/*
 * Passes each CommonListener result flag and string unchanged to the native nativeOnResult method.
 */
package com.evrivel.ue4;

import com.lannorio.purchase.CommonListener;

public class UEMinorLimitListener implements CommonListener {

    @Override
    public void onResult(boolean success, String result) {
        nativeOnResult(success, result);
    }

    public native void nativeOnResult(boolean success, String result);

}
