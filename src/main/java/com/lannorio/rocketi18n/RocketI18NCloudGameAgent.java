/*
 * Adapts the platform's cloud-game hooks to the Rocket SDK. getLatestUserInfoForCloudGame asks the
 * SDK's account service for the latest user info of a target device. It passes that info to the
 * caller's listener as a JSON string, with true on success and false on failure. loginWithToken
 * makes no SDK call of its own and passes the token to the shared ChannelAgent singleton.
 */
package com.lannorio.rocketi18n;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.google.gson.GsonBuilder;
import com.lannorio.Logger.Logger;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.cloudgame.CloudGameAgent;
import com.lannorio.cloudgame.CloudGameListener;

public class RocketI18NCloudGameAgent extends CloudGameAgent {

    @Override
    public void getLatestUserInfoForCloudGame(String targetDeviceId, final CloudGameListener callback) {
        Logger.i("CloudGameAgent", "getLatestUserInfoForCloudGame, targetDeviceId:"+targetDeviceId);
        // The listener is called asynchronously from the SDK callback. If the SDK hands back a
        // null info object on either path, the listener is never called, so callers cannot rely on
        // always getting an answer.
        Rocket.getInstance().getComponent(IAccountService.class).getLatestUserInfoForCloudGame(targetDeviceId, new IAccountCallback<LatestUserInfoForCloudGame>() {
            @Override
            public void onSuccess(LatestUserInfoForCloudGame info) {
                if (info!=null) {
                    String result = new GsonBuilder().disableHtmlEscaping().create().toJson(info);
                    Logger.i("CloudGameAgent", "getLatestUserInfoForCloudGame, onSuccess:"+result);
                    if (callback != null) {
                        callback.onResult(true, result);
                    }
                }

            }

            @Override
            public void onFailed(LatestUserInfoForCloudGame info) {
                if (info!=null) {
                    String result = new GsonBuilder().disableHtmlEscaping().create().toJson(info);
                    Logger.i("CloudGameAgent", "getLatestUserInfoForCloudGame, onFailed:"+result);
                    if (callback != null) {
                        callback.onResult(false, result);
                    }
                }
            }
        });
    }

    @Override
    public void loginWithToken(int type, String token) {
        // If no channel agent exists yet, the login request is dropped without any log.
        if (ChannelAgent.getInstance()!=null) {
            ChannelAgent.getInstance().loginWithToken(type, token);
        }
    }
}
