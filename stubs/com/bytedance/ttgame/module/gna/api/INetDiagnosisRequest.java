// Stand-in for the publisher SDK's network-diagnosis request.
package com.bytedance.ttgame.module.gna.api;

public interface INetDiagnosisRequest {
    void start();

    void setUserExtraInfo(String extraInfo);

    void cancel();
}
