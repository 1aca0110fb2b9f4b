/*
 * Passes each result string from GGPPListener straight into the native nativeOnResult method,
 * unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.channel.GGPPListener;

public class UEGGPlayPointsListener implements GGPPListener {

    @Override
    public void onResult(String result) {
        nativeOnResult(result);
    }


    public native void nativeOnResult(String result);

}
