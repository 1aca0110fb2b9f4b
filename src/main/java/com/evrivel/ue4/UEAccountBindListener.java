/*
 * Forwards results of account binding, bind changes and unbinding to three separate native
 * methods, passing each success flag and result string unchanged, so native code tells the three
 * operations apart by which method it receives.
 */
package com.evrivel.ue4;

import com.lannorio.channel.BindAccountListener;

public class UEAccountBindListener implements BindAccountListener {
    @Override
    public void onBindAccountResult(boolean isSuccess, String result) {
        nativeOnBindAccountResult(isSuccess, result);
    }

    @Override
    public void onChangeBind(boolean isSuccess, String result) {
        nativeOnChangeBind(isSuccess, result);
    }

    @Override
    public void onUnbind(boolean isSuccess, String result) {
        nativeOnUnbind(isSuccess, result);
    }

    public native void nativeOnBindAccountResult(boolean isSuccess, String result);
    public native void nativeOnChangeBind(boolean isSuccess, String result);
    public native void nativeOnUnbind(boolean isSuccess, String result);
}
