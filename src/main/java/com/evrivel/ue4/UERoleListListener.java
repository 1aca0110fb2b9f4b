/*
 * Passes each role list result flag and string unchanged to the native nativeOnGetRole method.
 */
package com.evrivel.ue4;

import com.lannorio.gameserverlist.RoleListListener;

public class UERoleListListener implements RoleListListener {
    @Override
    public void onGetResult(boolean success, String result) {
        nativeOnGetRole(success, result);
    }

    public native void nativeOnGetRole(boolean success, String result);
}
