// Stand-in for the publisher SDK's AppsFlyer service (attribution and deep links).
package com.bytedance.ttgame.module.appsflyer.api;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IAppsFlyerService extends IModuleApi {
    void setAFDeepLinkDataCallback(AppsFlyerDeepLinkCallback callback);

    void setAFDataCallback(AppsFlyerDataListener listener);

    String getAppsFlyerUID(Context context);
}
