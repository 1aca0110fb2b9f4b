/*
 * Forwards the age-gate judgement flag and message from OnResult unchanged to the native
 * nativeOnResult.
 */
package com.evrivel.ue4;

import com.lannorio.agegate.JudgeAgeGateListener;

public class UEJudgeAgeGateListener implements JudgeAgeGateListener {
    @Override
    public void OnResult(boolean success, String msg) {
        nativeOnResult(success, msg);
    }

    public native void nativeOnResult(boolean success, String msg);
}
