/*
 * Passes each deep link URL it receives straight to native code and keeps no state of its own.
 */
package com.evrivel.ue4;

import com.lannorio.ug.IUGListener;

public class UEUGListener implements IUGListener {

    @Override
    public void onDeepLink(String url) {
        nativeOnDeepLink(url);
    }

    public native void nativeOnDeepLink(String url);
}
