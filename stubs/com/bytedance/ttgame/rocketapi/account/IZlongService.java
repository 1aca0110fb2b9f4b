// Stand-in for the publisher SDK's ZLong channel service interface.
package com.bytedance.ttgame.rocketapi.account;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

public interface IZlongService extends IModuleApi {
    String getDeviceId(Context context);

    String getChannelID();

    String getECID();

    void gameStarted(String roleId, String userId, String roleLevel, String serverId, String serverName,
                     String roleName, int balance, String partyName, int vipLevel, String pushInfo, Long roleCreateTime);

    void sendGameEventLog(String event, String json);

    void showUserCenter();

    String sendExtAction(String extraString, String type, IResultCallback<Map<String, Object>> callback);

    void startQRLoginPC(String customInfo, IResultCallback<Map<String, Object>> callback);

    void getNoticeState(int type, String customInfo, IResultCallback<Map<String, Object>> callback);

    void initBBS(String customInfo);

    void openBBS(int tab, String customInfo, String reserve, IResultCallback<Map<String, Object>> callback);

    void registerRewardsOutside(IResultCallback<Map<String, Object>> callback);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
