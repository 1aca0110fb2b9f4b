// Stand-in for the publisher SDK's push message; Gson sends its fields to the game.
package com.bytedance.ttgame.module.push.api;

public class PushInfo {
    public String openUrl;
    public String ext;

    public PushInfo(String openUrl, String ext) {
        this.openUrl = openUrl;
        this.ext = ext;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    @Override
    public String toString() {
        return "PushInfo{openUrl='" + openUrl + "', ext='" + ext + "'}";
    }
}
