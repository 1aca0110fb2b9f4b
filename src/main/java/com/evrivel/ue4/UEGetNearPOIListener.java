/*
 * Routes both LBSListener callbacks into the single native nativeOnGetNearPOI, passing the error
 * text in the info slot on failure.
 */
package com.evrivel.ue4;

import android.util.Log;

import com.lannorio.location.LBSListener;

public class UEGetNearPOIListener implements LBSListener {

    @Override
    public void onSuccess(boolean success, String info) {
        // Only the success path logs before forwarding.
        Log.i("UEGetNearPOIListener", "get near " + info);
        nativeOnGetNearPOI(success, info);
    }

    @Override
    public void onFailed(boolean success, String error) {
        nativeOnGetNearPOI(success, error);
    }

    public native void nativeOnGetNearPOI(boolean success, String info);
}
