/*
 * Relays the single channel result, success flag plus message, unchanged to native code through
 * nativeOnResult.
 */
package com.evrivel.ue4;

import com.lannorio.channel.ChannelCommonListener;

public class UECancelPassLogoffListener implements ChannelCommonListener {
    @Override
    public void onResult(boolean isSuccess, String message) {
        nativeOnResult(isSuccess, message);
    }

    public native void nativeOnResult(boolean isSuccess, String message);
}
