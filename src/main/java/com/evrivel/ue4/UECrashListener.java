/*
 * Forwards upload file results from CrashListener to native code unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.crash.CrashListener;

public class UECrashListener implements CrashListener{
    //上传日志
    public void onUploadFile(String result){
        nativeOnUploadFile(result);
    }

    public native void nativeOnUploadFile(String result);

}
