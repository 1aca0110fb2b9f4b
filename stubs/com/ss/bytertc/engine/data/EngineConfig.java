// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): engine configuration.
package com.ss.bytertc.engine.data;

import android.content.Context;

import org.json.JSONObject;

public class EngineConfig {
    public String appID;
    public Context context;
    public boolean isGameScene;
    public JSONObject parameters;
}
