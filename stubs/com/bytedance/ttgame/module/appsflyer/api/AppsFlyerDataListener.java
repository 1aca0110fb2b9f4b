// Stand-in for the publisher SDK's AppsFlyer conversion-data listener.
package com.bytedance.ttgame.module.appsflyer.api;

import java.util.Map;

public interface AppsFlyerDataListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAttributionFailure(String errorMessage);
}
