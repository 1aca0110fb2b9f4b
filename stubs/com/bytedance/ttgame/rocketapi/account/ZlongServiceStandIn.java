// Stand-in for the publisher SDK's ZLong channel service: keeps the role, events and BBS state it is given.
package com.bytedance.ttgame.rocketapi.account;

import android.content.Context;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.Rocket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZlongServiceStandIn implements IZlongService {
    public final Map<String, Object> role = new HashMap<>();
    public final List<String[]> eventLogs = new ArrayList<>();
    public final List<IResultCallback<Map<String, Object>>> rewardsCallbacks = new ArrayList<>();
    private boolean bbsInitialized;

    @Override
    public String getDeviceId(Context context) {
        return Rocket.getInstance().getDeviceID(context);
    }

    @Override
    public String getChannelID() {
        return Rocket.getInstance().getChannel(null);
    }

    @Override
    public String getECID() {
        // no extra channel id is handed out without the ZLong server
        return "";
    }

    @Override
    public synchronized void gameStarted(String roleId, String userId, String roleLevel, String serverId, String serverName,
                                         String roleName, int balance, String partyName, int vipLevel, String pushInfo,
                                         Long roleCreateTime) {
        role.put("role_id", roleId);
        role.put("user_id", userId);
        role.put("role_level", roleLevel);
        role.put("server_id", serverId);
        role.put("server_name", serverName);
        role.put("role_name", roleName);
        role.put("balance", balance);
        role.put("party_name", partyName);
        role.put("vip_level", vipLevel);
        role.put("push_info", pushInfo);
        role.put("role_create_time", roleCreateTime);
    }

    @Override
    public synchronized void sendGameEventLog(String event, String json) {
        eventLogs.add(new String[]{event, json});
    }

    @Override
    public void showUserCenter() {
        // no user-centre panel here
    }

    @Override
    public String sendExtAction(String extraString, String type, IResultCallback<Map<String, Object>> callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("type", type);
        result.put("data", extraString);
        callback.onResultSuccess(result);
        return type;
    }

    @Override
    public void startQRLoginPC(String customInfo, IResultCallback<Map<String, Object>> callback) {
        // customInfo is the content of the QR code shown on the PC; signed in, it is accepted.
        if (!Rocket.getInstance().isLogin()) {
            callback.onResultFailed(new GSDKError(AccountServiceStandIn.NOT_LOGGED_IN, "not logged in"));
        } else if (customInfo == null || customInfo.isEmpty()) {
            callback.onResultFailed(new GSDKError(-1003, "no QR code scanned"));
        } else {
            Map<String, Object> result = new HashMap<>();
            result.put("customInfo", customInfo);
            callback.onResultSuccess(result);
        }
    }

    @Override
    public void getNoticeState(int type, String customInfo, IResultCallback<Map<String, Object>> callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("type", type);
        result.put("customInfo", customInfo);
        result.put("hasNotice", false);
        callback.onResultSuccess(result);
    }

    @Override
    public synchronized void initBBS(String customInfo) {
        bbsInitialized = true;
    }

    @Override
    public void openBBS(int tab, String customInfo, String reserve, IResultCallback<Map<String, Object>> callback) {
        boolean ready;
        synchronized (this) {
            ready = bbsInitialized;
        }
        if (!ready) {
            callback.onResultFailed(new GSDKError(-1201, "BBS not initialized"));
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("tab", tab);
        result.put("customInfo", customInfo);
        callback.onResultSuccess(result);
    }

    @Override
    public synchronized void registerRewardsOutside(IResultCallback<Map<String, Object>> callback) {
        rewardsCallbacks.add(callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // no permission is asked for here
    }
}
