// Stand-in for the publisher SDK's in-game network monitor: keeps who is monitored and the hosts asked about while monitoring.
package com.bytedance.ttgame.module.gna.api;

import java.util.ArrayList;
import java.util.List;

public class GameNetDiagnosisServiceStandIn implements IGameNetDiagnosisService {
    public String monitoredUser;
    public final List<String> hostLists = new ArrayList<>();

    @Override
    public void monitorBegin(String userId, String roleId) {
        monitoredUser = userId + "/" + roleId;
    }

    @Override
    public void doDiagnosisDuringGaming(String hostList) {
        if (monitoredUser != null) {
            hostLists.add(hostList);
        }
    }

    @Override
    public void monitorEnd() {
        monitoredUser = null;
    }
}
