/*
 * Forwards age-gate calls to Rocket.getInstance(). The status query and change pass straight
 * through, while the judge and default-UI calls relay asynchronous results to an optional
 * listener.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.agegate.AgeGateAgent;
import com.lannorio.agegate.AgeGateStatusListener;
import com.lannorio.agegate.JudgeAgeGateListener;
import com.lannorio.android.ActivityManager;

public class RocketI18NAgeGateAgent extends AgeGateAgent {

    @Override
    public boolean queryAgeGateStatus() {
        return Rocket.getInstance().queryAgeGateStatus();
    }

    @Override
    public void judgeAgeGate(JudgeAgeGateListener listener) {
        Logger.i("AgeGateAgent", "judgeAgeGate");
        // Both outcomes serialize the AgeGateResult with Gson, so the listener gets a JSON string
        // either way and can tell success from failure only by the boolean.
        Rocket.getInstance().judgeAgeGate(new IAccountCallback<AgeGateResult>() {
            @Override
            public void onSuccess(AgeGateResult result) {
                if (listener != null) {
                    String resultJson = new Gson().toJson(result);
                    listener.OnResult(true, resultJson);
                }
            }

            @Override
            public void onFailed(AgeGateResult result) {
                if (listener != null) {
                    String resultJson = new Gson().toJson(result);
                    listener.OnResult(false, resultJson);
                }
            }
        });
    }

    @Override
    public void modifyAgeGateStatus(boolean status) {
        // Nothing is cached here; queryAgeGateStatus also asks the SDK directly.
        Rocket.getInstance().modifyAgeGateStatus(status);
    }

    @Override
    public void ageGateDefaultUI(AgeGateStatusListener listener) {
        Logger.i("AgeGateAgent", "ageGateDefaultUI");
        Activity activity = ActivityManager.getActivity();
        // The default UI is shown over the activity that ActivityManager reports as current at
        // call time.
        Rocket.getInstance().ageGate(activity, new IAgeGateCallback() {
            @Override
            public void onResult(boolean isAllowed) {
                // The result, along with its log line, is dropped when no listener was given.
                if (listener != null) {
                    listener.OnResult(isAllowed);
                    Logger.i("AgeGateAgent", "age gate result " + isAllowed);
                }
            }
        });
    }
}
