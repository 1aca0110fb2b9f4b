// Stand-in for the publisher SDK's real-name verification service.
package com.bytedance.ttgame.module.compliance.api.realname;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IRealNameService extends IModuleApi {
    void hasVerified(Activity activity, IRealNameCallback<RealVerifyInfo> callback);

    void verifyWithUI(Activity activity, IRealNameCallback<GSDKError> callback);
}
