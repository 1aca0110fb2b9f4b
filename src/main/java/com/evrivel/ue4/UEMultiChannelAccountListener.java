/*
 * Maps the two account events, login success and logout, onto separate native methods and passes
 * each result string through unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.multiplechannel.MultiChannelAccountListener;

public class UEMultiChannelAccountListener implements MultiChannelAccountListener {
    @Override
    public void onLoginSuccess(String result) {
        nativeOnLoginSuc(result);
    }

    @Override
    public void onLogout(String result) {
        nativeOnLogout(result);
    }

    public native void nativeOnLoginSuc(String result);
    public native void nativeOnLogout(String result);
}
