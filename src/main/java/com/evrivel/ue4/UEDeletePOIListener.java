/*
 * Routes both success and failure of POI deletion to one native method, so the boolean passed by
 * the SDK is the only signal of outcome.
 */
package com.evrivel.ue4;

import com.lannorio.location.LBSListener;

public class UEDeletePOIListener implements LBSListener {
    @Override
    public void onSuccess(boolean success, String result){
        nativeOnDeletePOI(success, result);
    }

    @Override
    public void onFailed(boolean success, String result){
        nativeOnDeletePOI(success, result);
    }

    public native void nativeOnDeletePOI(boolean success, String result);
}
