/*
 * Fetches role lists, server lists and combined server-and-role lists from the Rocket game-info
 * service and hands each result to a listener as a JSON string. Each request passes a callback to
 * the service. On success the callback serializes the returned data with Gson. On failure
 * getErrorInfo turns the error into a small code/message object. Server lists pass through
 * convertServerIdInplace so each server_id reaches the listener as a JSON string, whatever type
 * Gson produced. A null listener is checked in every callback, and the result is then dropped
 * without notice.
 */
package com.lannorio.rocketi18n;

import android.util.Log;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.gameinfo.api.IGameInfoService;
import com.bytedance.ttgame.module.gameinfo.api.RoleList;
import com.bytedance.ttgame.module.gameinfo.api.ServerList;
import com.bytedance.ttgame.module.gameinfo.api.ServerRoleList;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.gameserverlist.RoleListListener;
import com.lannorio.gameserverlist.ServerListAgent;
import com.lannorio.gameserverlist.ServerListListener;
import com.lannorio.gameserverlist.ServerRoleListListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NServerListAgent extends  ServerListAgent{
    @Override
    public void getRoleList( final RoleListListener listener) {
        // Only the list inside the RoleList is serialized, so the listener receives a JSON array
        // rather than the wrapper object.
        Rocket.getInstance().getComponent(IGameInfoService.class).getRoleList(new IGameInfoService.GetGameInfoCallback<RoleList>() {
            @Override
            public void onSuccess(RoleList info) {
                String result = new Gson().toJson(info.getRoleList());

                Log.d(TAG, "onSuccess ");
                if (listener != null){
                    listener.onGetResult(true,result);
                }
            }

            @Override
            public void onFail(GSDKError error) {
               if(listener != null){
                   listener.onGetResult(false,getErrorInfo(error));
               }
            }
        });
    }

    @Override
    public void getServerList(String userId, final ServerListListener listener) {

        Rocket.getInstance().getComponent(IGameInfoService.class).getServerList(userId, new IGameInfoService.GetGameInfoCallback<ServerList>() {
            @Override
            public void onSuccess(ServerList info) {

                Log.d(TAG, "getServerList onSuccess ");
                // Serializes only the zone list. The conversion below reparses it as a JSONArray,
                // because a Gson string cannot be edited in place.
                String result = new Gson().toJson(info.getZoneList());

                try {
                    JSONArray jsonArray = new JSONArray(result);
                    convertServerIdInplace(jsonArray);
                    result = jsonArray.toString();
                } catch (Exception e){
                    Logger.e(TAG, "getServerList has an exception: " + e);
                }

                if (listener != null){
                    listener.onGetResult(true,result);
                }
            }

            @Override
            public void onFail(GSDKError error) {
                if(listener != null){
                    listener.onGetResult(false,getErrorInfo(error));
                }
            }
        });
    }

    /**
     * Walks the zone objects and, inside each zone's server_list, replaces server_id with its
     * toString form, so a numeric 1001 becomes the string "1001". Changes are made on the passed
     * array itself. A zone with no server_list array is skipped.
     */
    private static void convertServerIdInplace(JSONArray jsonArray) {
        int length = jsonArray.length();
        for (int index = 0; index < length; ++index) {
            try {
                JSONObject zone = jsonArray.getJSONObject(index);

                if (zone != null) {
                    JSONArray serverArray = zone.optJSONArray("server_list");
                    for (int index2 = 0; serverArray != null && index2 < serverArray.length(); ++index2) {
                        JSONObject server = serverArray.optJSONObject(index2);

                        if (server != null) {
                            // get throws JSONException when a server has no server_id, and that
                            // ends the whole walk.
                            server.put("server_id", server.get("server_id").toString());
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.e(TAG, "convertServerIdInplace has an exception:" + e);
                // Stops at the first failing zone. Zones already processed keep their converted
                // ids, and later zones stay as they were.
                break;
            }
        }
    }

    @Override
    public void getServerAndRoleList(String userId, final ServerRoleListListener listener) {
        Rocket.getInstance().getComponent(IGameInfoService.class).getServerAndRoleList(userId, new IGameInfoService.GetGameInfoCallback<ServerRoleList>() {
            @Override
            public void onSuccess(ServerRoleList info) {
                Log.d(TAG, "getServerAndRoleList onSuccess ");
                // The whole ServerRoleList is serialized here, and only its zone_list member is
                // converted. When that key is absent, the raw JSON is passed on unchanged.
                String result = new Gson().toJson(info);

                try {
                    JSONObject thisInfo = new JSONObject(result);

                    if (thisInfo != null && thisInfo.has("zone_list")) {
                        JSONArray jsonArray = thisInfo.getJSONArray("zone_list");
                        convertServerIdInplace(jsonArray);
                        // Serializes the outer object again so that the result includes the
                        // converted zone_list.
                        result = thisInfo.toString();
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "getServerAndRoleList has an exception: " + e);
                }

                if (listener != null){
                    listener.onGetResult(true,result);
                }
            }

            @Override
            public void onFail(GSDKError error) {
                if (listener != null){
                    listener.onGetResult(false,getErrorInfo(error));
                }
            }
        });
    }

    /**
     * Builds {"code": ..., "message": ...} from the error. A null error yields "{}".
     */
    private String getErrorInfo(GSDKError error){
        JSONObject jsonObject = new JSONObject();

        if(error != null){
            try {
                jsonObject.put("code",error.getCode());
                jsonObject.put("message",error.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }
}
