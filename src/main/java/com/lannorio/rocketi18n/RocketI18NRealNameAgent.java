/*
 * Connects the game's real-name interfaces to the Rocket SDK's IRealNameService. hasVerified and
 * realNameVerify both capture the current activity on the calling thread, then post the SDK call
 * to the main looper, so the SDK call runs on the main thread whichever thread called them.
 * Results are serialized with Gson: hasVerified answers the given listener, while realNameVerify
 * reports through the inherited globalVerifyEvent. reqRealNameInfo makes no SDK call at all.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;
import com.bytedance.ttgame.module.compliance.api.realname.RealVerifyInfo;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.realname.RealNameAgent;
import com.lannorio.realname.RealNameListener;

public class RocketI18NRealNameAgent extends RealNameAgent {

    private final String TAG = "RocketI18NRealNameAgent";

    @Override
    public void hasVerified(RealNameListener listener) {
        Logger.i(TAG,"hasVerified");
        // Taken before posting, so the activity that is current at call time is used even if it
        // changes before the Runnable runs.
        final Activity activity = ActivityManager.getActivity();
        final IRealNameService service = Rocket.getInstance().getComponent(IRealNameService.class);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                service.hasVerified(activity,new IRealNameCallback<RealVerifyInfo>(){
                    @Override
                    public void onSuccess(RealVerifyInfo realVerifyInfo) {
                        String realinfo = new Gson().toJson(realVerifyInfo);
                        Logger.i(TAG,"hasVerified success:"+realinfo);
                        // Both outcomes deliver the serialized RealVerifyInfo; only the boolean
                        // differs.
                        if (listener != null) {
                            listener.onResult(true, realinfo);
                        }
                    }
                    @Override
                    public void onFailed(RealVerifyInfo realVerifyInfo) {
                        String realinfo = new Gson().toJson(realVerifyInfo);
                        Logger.i(TAG,"hasVerified fail:"+realinfo);
                        if (listener != null) {
                            listener.onResult(false, realinfo);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void reqRealNameInfo(RealNameListener realNameListener) {
        // Answers synchronously with failure and an empty JSON object on every call.
        if(realNameListener != null) {
            realNameListener.onResult(false, "{}");
        }
    }

    @Override
    public void realNameVerify() {
        Logger.i(TAG,"realNameVerify");
        final Activity activity = ActivityManager.getActivity();
        final IRealNameService service = Rocket.getInstance().getComponent(IRealNameService.class);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                service.verifyWithUI(activity,new IRealNameCallback<GSDKError>(){
                    @Override
                    public void onSuccess(GSDKError gsdkError) {
                        String error_str = new Gson().toJson(gsdkError);
                        Logger.i(TAG,"verify:"+error_str);
                        // realNameVerify takes no listener, so the outcome goes to the base
                        // class's globalVerifyEvent, with the serialized GSDKError in both cases.
                        globalVerifyEvent(true, error_str);
                    }
                    @Override
                    public void onFailed(GSDKError gsdkError) {
                        String error_str = new Gson().toJson(gsdkError);
                        Logger.i(TAG,"verify:"+error_str);
                        globalVerifyEvent(false, error_str);
                    }
                });
            }
        });
    }
}
