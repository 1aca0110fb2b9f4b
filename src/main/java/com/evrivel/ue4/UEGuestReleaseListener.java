/*
 * Passes each ChannelCommonListener result flag and string unchanged to the native
 * nativeOnGuestRelease method.
 */
package com.evrivel.ue4;

import com.lannorio.channel.ChannelCommonListener;

public class UEGuestReleaseListener implements ChannelCommonListener {
    @Override
    public void onResult(boolean success, String result) {
        nativeOnGuestRelease(success, result);
    }

    public native void nativeOnGuestRelease(boolean success, String result);
}
