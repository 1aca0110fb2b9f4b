/*
 * Implements ZLongAgent by forwarding each call to the IZlongService component looked up from
 * Rocket, and converts SDK result maps and GSDKError objects to JSON strings with Gson for the
 * caller's listeners. Where a listener takes a flag, true marks success and false marks failure;
 * the ext-action and OOAP listeners receive only the string. Two pieces of state are kept: the
 * operators string, filled by an account callback registered in onCreate for the zlongame channel,
 * and a static OOAP listener that the rewards callback reads when it fires. startQRLoginPC is the
 * only call moved onto the UI thread.
 */
package com.lannorio.rocketi18n;

import android.os.Bundle;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IResultCallback;
import com.bytedance.ttgame.rocketapi.account.IZlongService;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.zlong.ExtActionListener;
import com.lannorio.zlong.NoticeStateListener;
import com.lannorio.zlong.OOAPListener;
import com.lannorio.zlong.OpenBBSListener;
import com.lannorio.zlong.QRLoginPCListener;
import com.lannorio.zlong.ZLongAgent;

import java.util.Map;

import org.json.JSONObject;

public class RocketI18NZLongAgent extends ZLongAgent {
    /**
     * Empty until the account callback registered in onCreate succeeds; a response without an
     * operators key also leaves it empty through optString, and getOperators returns whatever is
     * here at call time.
     */
    private String operators = "";

    /**
     * Static, so every instance shares it and each registerOOAPListener call replaces it; the
     * rewards callback reads this field when it fires, not the listener that was passed at
     * registration.
     */
    private static OOAPListener ooapListener = null;

    private IZlongService getService() {
        return Rocket.getInstance().getComponent(IZlongService.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered only when the channel op is exactly "zlongame"; on other
        // channels operators stays empty.
        if (ChannelAgent.getInstance().getChannelOp().equals("zlongame")) {
            IAccountService service = Rocket.getInstance().getComponent(IAccountService.class);
            service.registerGeneralCallback(new IAccountCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject obj) {
                    operators = obj.optString("operators");
                }

                @Override
                public void onFailed(JSONObject obj) {
                    Logger.e("ZLongAgent", "account login failed: " + obj.toString());
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        IZlongService service = getService();
        // Permission results go to the service after the superclass has handled them.
        service.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getDeviceId() {
        // Needs a current activity from ActivityManager to reach the application context; the id
        // is queried once for the log and again for the return value.
        Logger.i("ZLongAgent", "getDeviceId: " + getService().getDeviceId(ActivityManager.getActivity().getApplicationContext()));
        return getService().getDeviceId(ActivityManager.getActivity().getApplicationContext());
    }

    @Override
    public String getChannelId() {
        Logger.i("ZLongAgent", "getChannelId: " + getService().getChannelID());
        return getService().getChannelID();
    }

    @Override
    public String getECId() {
        Logger.i("ZLongAgent", "getECId: " + getService().getECID());
        return getService().getECID();
    }

    /**
     * Parses the role JSON and forwards it to the service. role_create_time must be decimal text:
     * "123" becomes 123L, but a missing key gives "" and Long.parseLong throws, so the stack trace
     * is printed and the whole event is dropped. balance and vip_level fall back to 0 when absent,
     * through optInt.
     */
    @Override
    public void gameStarted(String jsonVal) {
        Logger.i("ZLongAgent", "gameStarted");
        String roleId;
        String userId;
        String gamelevel;
        String server_id;
        String game_server_name;
        String role_name;
        int coinNum;
        String guild;
        int vip;
        String pushId;
        long role_created_time;
        try {
            JSONObject json = new JSONObject(jsonVal);
            roleId = json.optString("role_id");
            userId = json.optString("user_id");
            gamelevel = json.optString("role_level");
            server_id = json.optString("server_id");
            game_server_name = json.optString("server_name");
            String roleCreateTime = json.optString("role_create_time");
            role_name = json.optString("role_name");
            coinNum = json.optInt("balance");
            guild = json.optString("party_name");
            vip = json.optInt("vip_level");
            pushId = json.optString("push_info");
            role_created_time = Long.parseLong(roleCreateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 必填参数校验
        if (roleId.isEmpty() || userId.isEmpty() || gamelevel.isEmpty()
                || server_id.isEmpty() || game_server_name.isEmpty()) {
            Logger.e("ZLongAgent", "required param is empty, please check params.");
            return;
        }

        IZlongService service = getService();
        service.gameStarted(roleId, userId, gamelevel, server_id,
                game_server_name, role_name, coinNum, guild, vip, pushId,
                role_created_time);
    }

    @Override
    public void sendGameEventLog(String event, String json) {
        Logger.i("ZLongAgent", "sendGameEventLog");

        IZlongService service = getService();
        service.sendGameEventLog(event, json);
    }

    @Override
    public void showUserCenter() {
        Logger.i("ZLongAgent", "showUserCenter");

        IZlongService service = getService();
        service.showUserCenter();
    }

    @Override
    public String sendExtAction(String action, String data, ExtActionListener listener) {
        Logger.i("ZLongAgent", "sendExtAction");

        IZlongService service = getService();
        // The service's returned string goes back to the caller unchanged, and the listener result
        // arrives separately through the callback.
        return service.sendExtAction(action, data, new IResultCallback<Map<String, Object>>() {
            @Override
            public void onResultSuccess(Map<String, Object> map) {
                // On both success and failure the listener gets a single JSON string with no
                // success flag, the result map here and the serialized GSDKError below.
                String result = new Gson().toJson(map);
                Logger.i("ZLongAgent", "sendExtAction success:" + result);
                if (listener != null)
                    listener.onResult(result);
            }

            @Override
            public void onResultFailed(GSDKError error) {
                if (listener != null) {
                    String result = new Gson().toJson(error);
                    Logger.i("ZLongAgent", "sendExtAction error:" + result);
                    listener.onResult(result);
                }
            }

        });
    }

    @Override
    public String getOperators() {
        Logger.i("ZLongAgent", "getOperators");
        return operators;
    }

    @Override
    public void startQRLoginPC(String customInfo, QRLoginPCListener listener) {
        Logger.i("ZLongAgent", "startQRLoginPC");

        // 主线程执行
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IZlongService service = getService();
                service.startQRLoginPC(customInfo, new IResultCallback<Map<String, Object>>() {
                    @Override
                    public void onResultSuccess(Map<String, Object> map) {
                        String result = new Gson().toJson(map);
                        Logger.i("ZLongAgent", "startQRLoginPC success:" + result);
                        if (listener != null)
                            listener.onResult(true, result);
                    }

                    @Override
                    public void onResultFailed(GSDKError error) {
                        if (listener != null) {
                            String result = new Gson().toJson(error);
                            Logger.i("ZLongAgent", "startQRLoginPC error:" + result);
                            listener.onResult(false, result);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getNoticeState(int type, String customInfo, NoticeStateListener listener) {
        Logger.i("ZLongAgent", "getNoticeState");
        IZlongService service = getService();
        // Success passes true with the serialized map and failure passes false with the serialized
        // GSDKError; a null listener drops both.
        service.getNoticeState(type, customInfo, new IResultCallback<Map<String, Object>>() {
            @Override
            public void onResultSuccess(Map<String, Object> map) {
                String result = new Gson().toJson(map);
                Logger.i("ZLongAgent", "getNoticeState success:" + result);
                if (listener != null)
                    listener.onResult(true, result);
            }

            @Override
            public void onResultFailed(GSDKError error) {
                if (listener != null) {
                    String result = new Gson().toJson(error);
                    Logger.i("ZLongAgent", "getNoticeState error:" + result);
                    listener.onResult(false, result);
                }
            }

        });
    }

    @Override
    public void initBBS(String customInfo) {
        Logger.i("ZLongAgent", "initBBS");
        IZlongService service = getService();
        service.initBBS(customInfo);
    }

    @Override
    public void openBBS(int tabPageNum, String customInfo, String reserve, OpenBBSListener listener) {
        Logger.i("ZLongAgent", "openBBS");

        IZlongService service = getService();
        // tabPageNum, customInfo and reserve are passed through untouched; the listener gets true
        // or false with the serialized map or error.
        service.openBBS(tabPageNum, customInfo, reserve, new IResultCallback<Map<String, Object>>() {
            @Override
            public void onResultSuccess(Map<String, Object> map) {
                String result = new Gson().toJson(map);
                Logger.i("ZLongAgent", "openBBS success:" + result);
                if (listener != null)
                    listener.onResult(true, result);
            }

            @Override
            public void onResultFailed(GSDKError error) {
                if (listener != null) {
                    String result = new Gson().toJson(error);
                    Logger.i("ZLongAgent", "openBBS error:" + result);
                    listener.onResult(false, result);
                }
            }

        });
    }

    @Override
    public void registerOOAPListener(OOAPListener listener) {
        Logger.i("ZLongAgent", "registerOOAPListener");
        // Stored before registerRewardsOutside so that the callback can already reach this
        // listener if it fires during registration.
        ooapListener = listener;

        IZlongService service = getService();
        // Every registered callback reads the static field, so results go to the most recently
        // registered listener.
        service.registerRewardsOutside(new IResultCallback<Map<String, Object>>() {
            @Override
            public void onResultSuccess(Map<String, Object> map) {
                String result = new Gson().toJson(map);
                Logger.i("ZLongAgent", "OOAP callback success:" + result);
                if (ooapListener != null)
                    ooapListener.onResult(result);
            }

            @Override
            public void onResultFailed(GSDKError error) {
                if (ooapListener != null) {
                    String result = new Gson().toJson(error);
                    Logger.i("ZLongAgent", "OOAP callback error:" + result);
                    if (ooapListener != null)
                        ooapListener.onResult(result);
                }
            }
        });
    }
}
