/*
 * Connects the app's user-protocol calls to the Rocket SDK's protocol service. Each method looks
 * up IProtocolService on the Rocket singleton and forwards the call, passing the activity that
 * ActivityManager currently holds. The address lookup and the two license-guide calls are
 * asynchronous: the SDK's onSuccess and onFailed callbacks become listener.onResult calls with
 * true or false. The address data is serialized to JSON with Gson, and "{}" is sent on failure.
 * The panel openers pass close callbacks that do nothing, while the version check and the
 * agreement flag are direct synchronous calls.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.userprotocol.GetProtocolAddListener;
import com.lannorio.userprotocol.UpdateGuideListener;
import com.lannorio.userprotocol.UserProtocolAgent;

public class RocketI18NUserProtocolAgent extends UserProtocolAgent {

    /**
     * Log tag shared by every message from this agent, including those written inside the
     * anonymous callbacks.
     */
    static final String TAG = "RocketI18NUserProtocolAgent";

    @Override
    public void getProtocolAddress(final GetProtocolAddListener listener) {
        // The activity is read once, when the request is made, so it is not re-read if the current
        // activity changes before the callback fires.
        Activity activity = ActivityManager.getActivity();
        Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .protocolAddress(activity, new ICallback<ProtocolAddressData>() {

                    @Override
                    public void onSuccess(ProtocolAddressData response) {
                        // The listener receives JSON text rather than the SDK object, and the same
                        // string is written to the log.
                        String result = new Gson().toJson(response);
                        Logger.i(TAG, "getProtocolAddress:" + result);
                        // A null listener is allowed; the result is then only logged.
                        if (listener != null) {
                            listener.onResult(true, result);
                        }
                    }

                    @Override
                    public void onFailed(ProtocolAddressData response) {
                        if (listener != null) {
                            // A failure yields the empty object "{}" rather than null, so callers
                            // can always parse the string; the SDK's failure payload is dropped.
                            listener.onResult(false, "{}");
                        }
                    }
                });
    }

    @Override
    public void openProtocolPanel() {
        Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .openProtocolPanel(ActivityManager.getActivity(), new IProtocolPanelCallback() {
                    @Override
                    public void OnPanelClosedByUser() {

                    }
                });
    }

    @Override
    public void openPrivacyPanel() {
        Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .openPrivacyPanel(ActivityManager.getActivity(), new IProtocolPanelCallback() {
                    @Override
                    public void OnPanelClosedByUser() {

                    }
                });
    }

    @Override
    public void showLicenseUpdateGuide(final UpdateGuideListener listener) {
        Activity activity = ActivityManager.getActivity();
        Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .showLicenseUpdateGuide(activity, new ICallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        Logger.i(TAG, "showLicenseUpdateGuide onSuccess,result = " + response);
                        if (listener != null) {
                            // The flag marks which SDK callback fired, not the Boolean's value;
                            // the response itself is forwarded unchanged and may be null.
                            listener.onResult(true, response);
                        }
                    }

                    @Override
                    public void onFailed(Boolean response) {
                        Logger.i(TAG, "showLicenseUpdateGuide onFailed,result = " + response);
                        if (listener != null) {
                            // The false flag tells callers this came from onFailed, even when the
                            // accompanying response is true.
                            listener.onResult(false, response);
                        }
                    }
                });
    }

    @Override
    public void showLicenseUpdateGuideSkipExit(final UpdateGuideListener listener) {
        Activity activity = ActivityManager.getActivity();
        Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .showLicenseUpdateGuideSkipExit(activity, new ICallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        Logger.i(TAG, "showLicenseUpdateGuideSkipExit onSuccess,result = " + response);
                        if (listener != null) {
                            listener.onResult(true, response);
                        }
                    }

                    @Override
                    public void onFailed(Boolean response) {
                        Logger.i(TAG, "showLicenseUpdateGuideSkipExit onFailed,result = " + response);
                        if (listener != null) {
                            listener.onResult(false, response);
                        }
                    }
                });
    }

    @Override
    public boolean checkProtocolVersion() {
        // Returns the SDK's answer directly; nothing is cached here, so each call queries the
        // service again.
        return Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .checkProtocolVersion();
    }

    @Override
    public void setUserHasAgreedProtocolsUpdate() {
        Rocket.getInstance()
                .getComponent(IProtocolService.class)
                .setUserHasAgreedProtocolsUpdate();
    }

    @Override
    public void setAgreeConsent(boolean agree) {

        // The base class is updated first and unconditionally, so it records the choice even when
        // the SDK call below is skipped.
        super.setAgreeConsent(agree);
        // getActivity is read twice, once for this check and again for the SDK call.
        if (ActivityManager.getActivity() != null) {
            Logger.i(TAG, "setAgreeConsent "+ (agree ? "true":"false"));
            Rocket.getInstance().getComponent(IProtocolService.class)
                    .setAgreeConsent(ActivityManager.getActivity(),agree);
        } else {
            Logger.w(TAG,"setAgreeConsent failed, activity is null");
        }
    }
}
