// Stand-in for the publisher SDK's Tanwan event-tracking service.
package com.bytedance.ttgame.rocketapi.account;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.HashMap;

public interface ITanwanService extends IModuleApi {
    void eventTrack(Activity activity, String name, HashMap<String, Object> params);

    void eventReport(Activity activity, String name, HashMap<String, Object> params);

    void sendGameEventLog(String eventType, String serverId, String serverName, String roleId,
                          String roleName, String roleLevel, Integer moneyNum);
}
