/*
 * Passes the CommonListener result, success flag and string, unchanged to native code.
 */
package com.evrivel.ue4;

import com.lannorio.purchase.CommonListener;

public class UEExtraPayListener implements CommonListener{
    @Override
    public void onResult(boolean isSuccess, String result){
        nativeOnResult(isSuccess,result);
    }

    public native void nativeOnResult(boolean isSuccess, String result);
}
