// Stand-in for the publisher SDK's app-level API (channel facts, version, events); Rocket implements it.
package com.bytedance.ttgame.rocketapi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import org.json.JSONObject;

public interface IRocketApi extends IModuleApi {
    String getChannel(Context context);

    String getChannelOp(Context context);

    String getGSDKVersion();

    String getAppId(Context context);

    String getPayChannelOp(Context context);

    void onEvent(String event, JSONObject params);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);

    void onLaunchEvent(Activity activity);

    int isAnomalous(Activity activity);
}
