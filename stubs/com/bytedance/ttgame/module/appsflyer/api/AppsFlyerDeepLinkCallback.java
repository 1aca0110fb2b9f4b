// Stand-in for the publisher SDK's AppsFlyer deep-link callback.
package com.bytedance.ttgame.module.appsflyer.api;

import java.util.Map;

public interface AppsFlyerDeepLinkCallback {
    void onAppsFlyerDeepLinking(Map<String, String> deepLink);
}
