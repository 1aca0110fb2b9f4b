// Stand-in for the publisher SDK's fetched notices; Gson sends its fields to the game.
package com.bytedance.ttgame.module.notice.api;

import java.util.List;
import java.util.Map;

public class ResponseData {
    public Map<String, String> params;
    public List<Object> notices;

    public ResponseData(Map<String, String> params, List<Object> notices) {
        this.params = params;
        this.notices = notices;
    }
}
