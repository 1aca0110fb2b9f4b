/*
 * Passes each channel result, a success flag and a response string, to native code through
 * nativeOnUserCenter.
 */
package com.evrivel.ue4;

import com.lannorio.channel.ChannelCommonListener;

public class UEUserCenterListener implements ChannelCommonListener {
    @Override
    public void onResult(boolean success, String response) {
        nativeOnUserCenter(success, response);
    }

    public native void nativeOnUserCenter(boolean success, String response);
}
