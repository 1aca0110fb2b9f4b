// Stand-in for the publisher SDK's callback for a custom call made by the page.
package com.bytedance.ttgame.module.webview.api;

import org.json.JSONObject;

public interface IExecuteCustomCallback {
    void onExecute(JSONObject params);
}
