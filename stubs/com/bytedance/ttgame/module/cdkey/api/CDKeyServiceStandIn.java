// Stand-in for the publisher SDK's CD-key and GM gift service: a code can be exchanged once, a link gift once per activity and role, and only from a gmgift link.
package com.bytedance.ttgame.module.cdkey.api;

import com.bytedance.ttgame.base.GSDKError;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CDKeyServiceStandIn implements ICDKeyService {
    private final Set<String> usedCodes = new HashSet<>();
    private final Set<String> takenGifts = new HashSet<>();

    @Override
    public void cdkeyExchange(CDKeyInfo info, CDKeyExchangeCallback callback) {
        if (info.code == null || info.code.trim().isEmpty()) {
            callback.onFail(new GSDKError(-1, "cdkey is empty"));
        } else if (!usedCodes.add(info.code)) {
            callback.onFail(new GSDKError(-2, "cdkey already used"));
        } else {
            callback.onSuccess(new CDkeyExchangeResult(info.code, info.roleId, info.serverId));
        }
    }

    @Override
    public void gmGiftExchange(GMUserInfo info, ExchangeCallback callback) {
        if (!info.fromH5 || info.activityId == null) {
            callback.onFailed(-1, "not opened from a gmgift link");
            return;
        }
        Map<String, String> process = new HashMap<>();
        process.put("activity_id", info.activityId);
        process.put("process_id", info.processId);
        if (!takenGifts.add(info.activityId + "/" + info.roleId)) {
            process.put("status", "already received");
            callback.onSuccess(new GMGiftExchangeResult.DataBean(null, process));
            return;
        }
        Map<String, String> reward = new HashMap<>(process);
        reward.put("role_id", info.roleId);
        reward.put("server_id", info.serverId);
        callback.onSuccess(new GMGiftExchangeResult.DataBean(Collections.singletonList(reward), process));
    }
}
