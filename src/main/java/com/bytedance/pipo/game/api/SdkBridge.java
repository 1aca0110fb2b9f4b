/*
 * Lets the game layer reach the host SDK for the game id, session token, app version, channel,
 * device id, region and SDK type. It also forwards analytics events and user properties. Some
 * calls need an Android Context.
 */
package com.bytedance.pipo.game.api;

import android.content.Context;

import org.json.JSONObject;

public interface SdkBridge {

  String getGameId();

  String getSessionToken(Context context);

  void setUserProperty(String eventName, String value);

  void logEvent(String eventName, JSONObject params);

  void logEventDetailed(
      String key,
      JSONObject object1,
      JSONObject object2,
      JSONObject object3);

  int getVersionCode(Context context);

  String getVersionName();

  String getChannelId();

  int getDeviceId(Context context);

  String getRegion();

  int getSdkType();
}
