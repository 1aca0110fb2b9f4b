// Stand-in for the publisher SDK's Douyin anchor share info.
package com.bytedance.ttgame.module.share.api.entity;

import org.json.JSONObject;

public class TTDYAnchorAppInfo {
    public int anchorBusinessType;
    public JSONObject gameExtra;

    public void setAnchorBusinessType(int anchorBusinessType) {
        this.anchorBusinessType = anchorBusinessType;
    }

    public void setGameExtra(JSONObject gameExtra) {
        this.gameExtra = gameExtra;
    }
}
