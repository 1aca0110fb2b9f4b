/*
 * Passes the cookie status result, success flag and string, directly to native code.
 */
package com.evrivel.ue4;

import com.lannorio.cookie.ICookieStatusListener;

public class UECookieStatusListener implements ICookieStatusListener {
    @Override
    public void onResult(boolean success, String result){
        nativeOnResult(success, result);
    }

    public native void nativeOnResult(boolean success, String result);
}
