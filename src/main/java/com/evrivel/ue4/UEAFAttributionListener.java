/*
 * Passes conversion data outcomes, the success flag and result string, straight through to native
 * code without checking them.
 */
package com.evrivel.ue4;

import com.lannorio.appsflyer.AFAttributionListener;

public class UEAFAttributionListener implements AFAttributionListener{

    public void onConversionData(boolean isSuccess, String result){
        nativeOnAttributionResult(isSuccess,result);
    }

    public native void nativeOnAttributionResult(boolean isSuccess, String result);
}
