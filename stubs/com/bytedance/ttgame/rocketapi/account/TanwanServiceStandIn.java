// Stand-in for the publisher SDK's Tanwan event-tracking service: keeps every event it is given; role events also go to the game-info stand-in.
package com.bytedance.ttgame.rocketapi.account;

import android.app.Activity;

import com.bytedance.ttgame.module.gameinfo.api.GameInfoServiceStandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TanwanServiceStandIn implements ITanwanService {
    public final List<Map<String, Object>> events = new ArrayList<>();

    private void keep(String kind, String name, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("kind", kind);
        event.put("event", name);
        events.add(event);
    }

    @Override
    public void eventTrack(Activity activity, String name, HashMap<String, Object> params) {
        keep("track", name, params);
    }

    @Override
    public void eventReport(Activity activity, String name, HashMap<String, Object> params) {
        keep("report", name, params);
    }

    @Override
    public void sendGameEventLog(String eventType, String serverId, String serverName, String roleId,
                                 String roleName, String roleLevel, Integer moneyNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("serverId", serverId);
        params.put("serverName", serverName);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("roleLevel", roleLevel);
        params.put("moneyNum", moneyNum);
        keep("game", eventType, params);
        GameInfoServiceStandIn.reportRole(serverId, serverName, roleId, roleName, roleLevel);
    }
}
