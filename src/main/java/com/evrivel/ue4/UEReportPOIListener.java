/*
 * Routes both LBSListener callbacks into the single native nativeOnReportPOI, putting the error
 * text in the info slot when onFailed fires.
 */
package com.evrivel.ue4;

import com.lannorio.location.LBSListener;

public class UEReportPOIListener implements LBSListener {

    @Override
    public void onSuccess(boolean success, String info) {
        nativeOnReportPOI(success, info);
    }

    @Override
    public void onFailed(boolean success, String error) {
        nativeOnReportPOI(success, error);
    }

    public native void nativeOnReportPOI(boolean success, String info);
}
