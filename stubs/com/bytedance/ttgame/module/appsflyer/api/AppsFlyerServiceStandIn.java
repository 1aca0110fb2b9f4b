// Stand-in for the publisher SDK's AppsFlyer service: installs are organic (nothing attributes them), a deep link is the data URI of an activity's intent, handed over once per intent when the activity resumes (a cold start or a link through onNewIntent), and the UID is made once per install.
package com.bytedance.ttgame.module.appsflyer.api;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerServiceStandIn implements IAppsFlyerService {
    private AppsFlyerDeepLinkCallback deepLinkCallback;

    /** The application whose activities are watched for the links they were opened with. */
    private Application watched;
    /** The last intent whose link was handed over. */
    private Intent handed;

    @Override
    public void setAFDeepLinkDataCallback(AppsFlyerDeepLinkCallback callback) {
        deepLinkCallback = callback;
        Application app = ActivityThread.currentApplication();
        if (app == null || app == watched) {
            return;
        }
        watched = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override
            public void onActivityResumed(Activity activity) {
                Intent intent = activity.getIntent();
                Uri uri = intent == null || intent == handed ? null : intent.getData();
                if (uri == null || deepLinkCallback == null) {
                    return;
                }
                handed = intent;
                Map<String, String> deepLink = new HashMap<>();
                for (String key : uri.getQueryParameterNames()) {
                    deepLink.put(key, uri.getQueryParameter(key));
                }
                deepLink.put("deep_link_value", uri.toString());
                deepLinkCallback.onAppsFlyerDeepLinking(deepLink);
            }

            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    @Override
    public void setAFDataCallback(AppsFlyerDataListener listener) {
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        listener.onConversionDataSuccess(conversionData);
    }

    @Override
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer_stand_in", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
