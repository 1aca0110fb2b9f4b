/*
 * Passes each combined server-and-role result flag and string unchanged to the native
 * nativeOnGetServerAndRole method.
 */
package com.evrivel.ue4;

import com.lannorio.gameserverlist.ServerRoleListListener;

public class UEServerRoleListListener implements ServerRoleListListener {
    @Override
    public void onGetResult(boolean success, String result) {
        nativeOnGetServerAndRole(success, result);
    }

    public native void nativeOnGetServerAndRole(boolean success, String result);
}
