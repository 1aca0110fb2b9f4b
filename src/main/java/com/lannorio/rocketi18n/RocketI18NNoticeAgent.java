/*
 * Sends a notice request, given as a JSON object string, to the Rocket notice service and reports
 * the outcome through a NoticeListener. fetchNotice parses the string into a map and logs each
 * entry. It then passes the map and the current activity to the service, whose callback turns the
 * response or error into Gson JSON for the listener. If parsing fails, the call ends early with
 * false and an empty payload, so bad input still reaches the listener.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.app.Application;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.notice.api.INoticeService;
import com.bytedance.ttgame.module.notice.api.ResponseData;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.notice.NoticeAgent;
import com.lannorio.notice.NoticeListener;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class RocketI18NNoticeAgent extends NoticeAgent {

    private static final String TAG = "RocketI18NNoticeAgent";
    /**
     * Does nothing at application start; all work happens per call in fetchNotice.
     */
    @Override
    public void onApplicationCreate(Application application)
    {
        
    }
    @Override
    public void fetchNotice(String paramsJson, final NoticeListener noticeListener) {
    
        Logger.i(TAG, "fetch notice begin " + paramsJson);
        
        // The map is parsed raw, so Gson decides the value types. Empty or "null" input yields a
        // null map, and the entrySet call below turns that into the failure path, as it does a
        // parse error.
        HashMap<String, String> paramsMap;
        
        try {
            paramsMap = new Gson().fromJson(paramsJson ,HashMap.class);
            Set<HashMap.Entry<String, String >> entries = paramsMap.entrySet();
            for (HashMap.Entry<String, String > entry : entries) {
                Logger.i(TAG, "key: " + entry.getKey() + "  value: " + entry.getValue());
            }
        } catch (Exception e) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", -111);
                jsonObject.put("message", "oasis params error");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The failure reply carries an empty string, not the parse error, so the listener only
            // learns that the input was rejected.
            noticeListener.OnNoticeFinish(false,"");
            Logger.e(TAG, e.getMessage());
            return;
        }
        
        // Read only after parsing succeeds; the service gets whichever activity ActivityManager
        // reports at this moment.
        Activity currentActivity = ActivityManager.getActivity();
        
        Rocket.getInstance().getComponent(INoticeService.class).fetchNotices(currentActivity, paramsMap, new INoticeService.FetchNoticesCallback() {
            @Override
            public void onSuccess(ResponseData data) {
                // Both outcomes forward Gson's JSON form of the SDK object, so the listener sees
                // the SDK's own field names rather than a fixed schema.
                String reqData = new Gson().toJson(data);
                Logger.i(TAG, "fetch notice success " + reqData);
                noticeListener.OnNoticeFinish(true, reqData);
            }
            
            @Override
            public void onFail(GSDKError error) {
                String failData = new Gson().toJson(error);
                Logger.i(TAG, "fetch notice Fail: " + failData);
                noticeListener.OnNoticeFinish(false, failData);
            }
        });
    }
}
