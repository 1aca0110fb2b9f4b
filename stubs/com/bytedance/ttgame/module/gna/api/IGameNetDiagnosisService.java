// Stand-in for the publisher SDK's in-game network monitor.
package com.bytedance.ttgame.module.gna.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IGameNetDiagnosisService extends IModuleApi {
    void monitorBegin(String userId, String roleId);

    void doDiagnosisDuringGaming(String hostList);

    void monitorEnd();
}
