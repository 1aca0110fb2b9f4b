/*
 * Bridges the platform's cookie-consent agent to the Rocket SDK's compliance cookie service. Each
 * method hands the SDK an ICallback. When that callback fires, it serializes the whole
 * CookieResult with Gson and passes the result's status field plus that JSON to the caller's
 * listener. Success and failure are reported in the same way, so the listener can tell them apart
 * only from the status and the JSON body.
 */
package com.lannorio.rocketi18n;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.compliance.api.cookie.CookieResult;
import com.bytedance.ttgame.module.compliance.api.cookie.ICookieService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.cookie.CookieAgent;
import com.lannorio.cookie.ICookieStatusListener;

public class RocketI18NCookieAgent extends CookieAgent {

    @Override
    public void queryCookieSetting(final ICookieStatusListener listener) {
        Rocket.getInstance().getComponent(ICookieService.class).queryCookieSwitchStatus(new ICallback<CookieResult>() {
            @Override
            public void onSuccess(CookieResult cookieResult) {
                // Nothing is reported when the listener or the result is null, so a null result
                // leaves the caller with no answer at all.
                if(listener != null && cookieResult != null) {
                    Gson gson = new Gson();
                    String msg = gson.toJson(cookieResult);
                    listener.onResult(cookieResult.status, msg);
                }
            }

            @Override
            public void onFailed(CookieResult cookieResult) {
                // A failure is forwarded exactly like a success; only the status inside the result
                // carries the outcome.
                if(listener != null && cookieResult != null) {
                    Gson gson = new Gson();
                    String msg = gson.toJson(cookieResult);
                    listener.onResult(cookieResult.status, msg);
                }
            }
        });
    }

    @Override
    public void modifyCookieStatus(boolean value, final ICookieStatusListener listener) {
        // value is the requested switch state. The listener receives the status the SDK returns
        // afterwards, which is how the caller learns the state that actually holds.
        Rocket.getInstance().getComponent(ICookieService.class).modifyCookieSwitchStatus(value, new ICallback<CookieResult>() {
            @Override
            public void onSuccess(CookieResult cookieResult) {
                if(listener != null && cookieResult != null) {
                    Gson gson = new Gson();
                    String msg = gson.toJson(cookieResult);
                    listener.onResult(cookieResult.status, msg);
                }
            }

            @Override
            public void onFailed(CookieResult cookieResult) {
                if(listener != null && cookieResult != null) {
                    Gson gson = new Gson();
                    String msg = gson.toJson(cookieResult);
                    listener.onResult(cookieResult.status, msg);
                }
            }
        });
    }

}
