/*
 * Passes each ChannelCommonListener result flag and string unchanged to the native
 * nativeOnQueryBindInfo method.
 */
package com.evrivel.ue4;

import com.lannorio.channel.ChannelCommonListener;

public class UEQueryBindInfoListener implements ChannelCommonListener {
    @Override
    public void onResult(boolean success, String result) {
        nativeOnQueryBindInfo(success, result);
    }

    public native void nativeOnQueryBindInfo(boolean success, String result);
}
