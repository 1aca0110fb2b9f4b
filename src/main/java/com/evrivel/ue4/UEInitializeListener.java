/*
 * Passes the initialize outcome flag and message straight to the native nativeOnInitialize method.
 */
package com.evrivel.ue4;

import com.lannorio.channel.InitializeListener;

public class UEInitializeListener implements InitializeListener {
    @Override
    public void onInitialize(boolean succeed, String msg) {
        nativeOnInitialize(succeed, msg);
    }
    public native void nativeOnInitialize(boolean succeed, String msg);
}
