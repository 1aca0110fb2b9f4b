// Stand-in for the publisher SDK's received-push callback.
package com.bytedance.ttgame.module.push.api;

import android.app.Activity;

public interface IActivityAwarePushCallback {
    void onReceivedPush(PushInfo pushInfo);

    void onReceivedPush(Activity activity, PushInfo pushInfo);
}
