// Stand-in for the publisher SDK's network diagnosis: reports the device's active network as seen through the GNA adapter's context, after the main looper's queue, unless cancelled first.
package com.bytedance.ttgame.module.gna.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class NetExperienceServiceStandIn implements INetExperienceService {
    @Override
    public INetDiagnosisRequest createRequest(final int timeOut, final String uid, final int channel, final int region,
                                              final int env, final INetDiagnosisCallback callback) {
        return new INetDiagnosisRequest() {
            private String extraInfo = "";
            private boolean cancelled;

            @Override
            public void start() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (cancelled) {
                        callback.onDiagnosisComplete(new GSDKError(-2, "diagnosis cancelled"), "");
                        return;
                    }
                    if (GnaClientStandIn.adapter == null) {
                        callback.onDiagnosisComplete(new GSDKError(-1, "gna not initialised"), "");
                        return;
                    }
                    Context context = GnaClientStandIn.adapter.getContext();
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
                    JSONObject info = new JSONObject();
                    try {
                        info.put("uid", uid).put("channel", channel).put("region", region).put("env", env)
                                .put("timeout", timeOut).put("extra", extraInfo)
                                .put("connected", network != null && network.isConnected())
                                .put("network", network == null ? "none" : network.getTypeName());
                    } catch (JSONException e) {
                        callback.onDiagnosisComplete(new GSDKError(-3, e.getMessage()), "");
                        return;
                    }
                    callback.onDiagnosisComplete(new GSDKError(0, "success"), info.toString());
                });
            }

            @Override
            public void setUserExtraInfo(String extra) {
                extraInfo = extra;
            }

            @Override
            public void cancel() {
                cancelled = true;
            }
        };
    }
}
