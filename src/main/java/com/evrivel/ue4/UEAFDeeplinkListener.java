/*
 * Logs each deep link result at info level under the class name tag, then hands the same string to
 * native code.
 */
package com.evrivel.ue4;

import android.util.Log;

import com.lannorio.appsflyer.AFDeeplinkListener;

public class UEAFDeeplinkListener implements AFDeeplinkListener {
    @Override
    public void onDeepLink(String result){
        Log.i("UEAFDeeplinkListener", "result:" + result);
        nativeOnDeepLinkResult(result);
    }

    public native void nativeOnDeepLinkResult(String result);
}
