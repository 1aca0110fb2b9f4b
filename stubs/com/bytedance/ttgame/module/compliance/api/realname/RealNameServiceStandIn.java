// Stand-in for the publisher SDK's real-name service: it has no verification form, so verifyWithUI needs a current activity and marks the player verified.
package com.bytedance.ttgame.module.compliance.api.realname;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;

public class RealNameServiceStandIn implements IRealNameService {
    private boolean verified;

    @Override
    public void hasVerified(Activity activity, IRealNameCallback<RealVerifyInfo> callback) {
        callback.onSuccess(new RealVerifyInfo(verified));
    }

    @Override
    public void verifyWithUI(Activity activity, IRealNameCallback<GSDKError> callback) {
        if (activity == null || activity.isFinishing()) {
            callback.onFailed(new GSDKError(-1, "no activity to show the verification on"));
            return;
        }
        verified = true;
        callback.onSuccess(new GSDKError(0, "success"));
    }
}
