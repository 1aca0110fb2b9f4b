/*
 * Passes each received push result string unchanged to the native nativeOnReceivedPush method.
 */
package com.evrivel.ue4;

import com.lannorio.push.PushListener;

public class UEPushListener implements PushListener {

    @Override
    public void onReceivedPush(String result) {
        nativeOnReceivedPush(result);
    }

    public native void nativeOnReceivedPush(String result);

}
