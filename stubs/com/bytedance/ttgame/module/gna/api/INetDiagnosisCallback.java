// Stand-in for the publisher SDK's network-diagnosis result callback.
package com.bytedance.ttgame.module.gna.api;

import com.bytedance.ttgame.base.GSDKError;

public interface INetDiagnosisCallback {
    void onDiagnosisComplete(GSDKError error, String sdkInfo);
}
