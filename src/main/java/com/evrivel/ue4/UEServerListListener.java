/*
 * Passes each server list result flag and string unchanged to the native nativeOnGetServer method.
 */
package com.evrivel.ue4;

import com.lannorio.gameserverlist.ServerListListener;

public class UEServerListListener implements ServerListListener {

    @Override
    public void onGetResult(boolean success, String result) {
        nativeOnGetServer(success, result);
    }

    public native void nativeOnGetServer(boolean success, String result);
}
