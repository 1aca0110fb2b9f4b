/*
 * Bridges attribution callbacks from the SDK's IAppsFlyerService to game-side listeners that may
 * register later. onApplicationCreate installs the deep-link and conversion-data callbacks. Each
 * result is either delivered at once to a registered listener or held in a field, and the matching
 * setter delivers and clears any held result when a listener arrives. Only the latest result of
 * each kind is held, so a later callback overwrites an earlier one that was never delivered.
 */
package com.lannorio.rocketi18n;

import android.app.Application;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.appsflyer.api.AppsFlyerDataListener;
import com.bytedance.ttgame.module.appsflyer.api.AppsFlyerDeepLinkCallback;
import com.bytedance.ttgame.module.appsflyer.api.IAppsFlyerService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.appsflyer.AFAttributionListener;
import com.lannorio.appsflyer.AFDeeplinkListener;
import com.lannorio.appsflyer.AppsFlyerAgent;

import java.util.Map;

import org.json.JSONObject;

public final class RocketI18NAppsflyerAgent extends AppsFlyerAgent {

    private final String TAG = "RocketI18NAppsflyerAgent";
    /**
     * The latest deep-link JSON not yet delivered; null when nothing is waiting.
     */
    private String deeplinkData = null;
    private boolean isConversionDataSuccess;
    /**
     * Null means nothing is pending. isConversionDataSuccess tells whether the held JSON is data
     * or an error.
     */
    private String conversionDataOrErrorJson = null;


    private AFDeeplinkListener deepLinkListener = null;
    private AFAttributionListener attributionListener = null;

    @Override
    public void onApplicationCreate(Application application) {
        Logger.i(TAG,"onApplicationCreate start");

        Rocket.getInstance().getComponent(IAppsFlyerService.class).setAFDeepLinkDataCallback(new AppsFlyerDeepLinkCallback() {
            @Override
            public void onAppsFlyerDeepLinking(Map<String, String> deeplinkMap) {
                // The string map becomes a JSON object string, for example {"k":"v"}, before it is
                // delivered or stored.
                JSONObject deepLinkJson = new JSONObject(deeplinkMap);
                String deepLinkString = deepLinkJson.toString();

                if (deepLinkString == null) {
                    deepLinkString = "";
                }

                Logger.d(TAG, "onAppsFlyerDeepLinking: " + deepLinkString);

                // With a listener already set, the link is delivered now and any older held link
                // is cleared; otherwise the link replaces whatever was held.
                if (deepLinkListener != null) {
                    deepLinkListener.onDeepLink(deepLinkString);
                    deeplinkData = null;
                } else {
                    deeplinkData = deepLinkString;
                }
            }
        });

        Rocket.getInstance().getComponent(IAppsFlyerService.class).setAFDataCallback(new AppsFlyerDataListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {
                JSONObject conversionJson = new JSONObject(conversionDataMap);
                String conversionDataString = conversionJson.toString();

                if (conversionDataString == null) {
                    conversionDataString = "";
                }

                Logger.d(TAG, "onConversionDataSuccess: " + conversionDataString);

                if (attributionListener != null) {
                    attributionListener.onConversionData(true, conversionDataString);
                    conversionDataOrErrorJson = null;
                } else {
                    isConversionDataSuccess = true;
                    conversionDataOrErrorJson = conversionDataString;
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                // The error message fills both message fields of the GSDKError, with -1 for both
                // codes, and the error is passed on as Gson JSON.
                GSDKError error = new GSDKError(-1, errorMessage, -1, errorMessage);
                String errorJson = new Gson().toJson(error);

                Logger.d(TAG, "onConversionDataFail: " + errorJson);

                if (attributionListener != null) {
                    attributionListener.onConversionData(false, errorJson);
                    conversionDataOrErrorJson = null;
                } else {
                    // The flag is stored with the JSON, so a later setAFAttributionListener call
                    // reports failure rather than success.
                    isConversionDataSuccess = false;
                    conversionDataOrErrorJson = errorJson;
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                // Attribution failures are only logged and reach neither listener.
                Logger.d(TAG, "onAttributionFailure: " + errorMessage);
            }
        });
    }

    @Override
    public void setAFDeeplinkListener(AFDeeplinkListener deeplinkListener) {
        Logger.i(TAG, "setAFDeeplinkListener");
        // Passing null unregisters, so later deep links are held again until a listener is set.
        this.deepLinkListener = deeplinkListener;

        if (deepLinkListener != null && deeplinkData != null) {
            deepLinkListener.onDeepLink(deeplinkData);
            deeplinkData = null;
        }
    }

    @Override
    public void setAFAttributionListener(AFAttributionListener conversionDataListener) {
        Logger.i(TAG, "setAFAttributionListener");
        this.attributionListener = conversionDataListener;

        // A held result is delivered once and then cleared, so a listener registered later gets
        // nothing until a new callback arrives.
        if (attributionListener != null && conversionDataOrErrorJson != null) {
            attributionListener.onConversionData(isConversionDataSuccess, conversionDataOrErrorJson);
            conversionDataOrErrorJson = null;
        }
    }

    @Override
    public String getAppsFlyerUID() {
        // Uses the appContext field inherited from the base class.
        return Rocket.getInstance().getComponent(IAppsFlyerService.class).getAppsFlyerUID(appContext);
    }

}
