// Stand-in for the publisher SDK's network-diagnosis service.
package com.bytedance.ttgame.module.gna.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface INetExperienceService extends IModuleApi {
    INetDiagnosisRequest createRequest(int timeOut, String uid, int channel, int region, int env, INetDiagnosisCallback callback);
}
