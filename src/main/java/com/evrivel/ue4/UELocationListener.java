/*
 * Passes the location finish flag and message unchanged to the native nativeOnGetLocation method.
 */
package com.evrivel.ue4;

import com.lannorio.location.LocationListener;

public class UELocationListener implements LocationListener {
    @Override
    public void OnLocationFinish(boolean succeed, String msg) {
        nativeOnGetLocation(succeed, msg);
    }

    public native void nativeOnGetLocation(boolean succeed, String msg);
}
