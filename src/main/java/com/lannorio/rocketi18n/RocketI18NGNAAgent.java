/*
 * Bridges GNAAgent's network diagnosis, in-game monitoring and MPA calls onto services looked up
 * in the Rocket component registry, and passes SDK results back to the caller's listeners. Each
 * method runs the superclass version before it touches any Rocket service. Calls share state: the
 * request built by netDiagnosisStart is reused by the extra-info and cancel methods, the service
 * fetched in monitorBegin serves in-game diagnosis and monitorEnd, and the MPA service fetched in
 * initMpaService serves start, address setting and stop. Until its setup method has stored a
 * non-null object, each dependent call does only its superclass step.
 */
package com.lannorio.rocketi18n;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.gna.api.IGameNetDiagnosisService;
import com.bytedance.ttgame.module.gna.api.IGnaClient;
import com.bytedance.ttgame.module.gna.api.INetDiagnosisCallback;
import com.bytedance.ttgame.module.gna.api.INetDiagnosisRequest;
import com.bytedance.ttgame.module.gna.api.INetExperienceService;
import com.bytedance.ttgame.module.gna.api.INetMpaService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisApplication;
import com.lannorio.gna.GNAAgent;
import com.lannorio.gna.GNAListener;
import com.lannorio.gna.MpaListener;
import com.lannorio.gna.MpaSetAddrListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RocketI18NGNAAgent extends GNAAgent {

    /**
     * Holds the request from the latest netDiagnosisStart that reached createRequest; it keeps its
     * old value when the experience service is missing.
     */
    private INetDiagnosisRequest mNetDiagnosisRequest = null;
    /**
     * Reassigned on every monitorBegin, possibly to null, and a null value skips the SDK calls in
     * doDiagnosisDuringGaming and monitorEnd.
     */
    private IGameNetDiagnosisService mGameNetDiaservice = null;

    /**
     * Assigned in initMpaService; while it is null, mpaStart, mpaSetAccAddress and mpaStop do only
     * their superclass step.
     */
    private INetMpaService mNetMpaService = null;

    @Override
    public void init() {
        super.init();

        IGnaClient gnaClient = Rocket.getInstance().getComponent(IGnaClient.class);
        // Without a GNA client in the registry, init ends after the superclass step; the adapter
        // wraps the application context, not an activity.
        if (gnaClient != null) {
            gnaClient.tryInitGna(new OasisGnaAdapter(OasisApplication.getApplicationContext()));
        }
    }

    public void netDiagnosisStart(int timeOut, String uid, int channel, int region, int env, GNAListener listener) {
        super.netDiagnosisStart(timeOut, uid, channel, region, env, listener);
        INetExperienceService netDiaservice = Rocket.getInstance().getComponent(INetExperienceService.class);
        if (netDiaservice == null) {
            return;
        }
        // The callback serializes the GSDKError with Gson and passes it with sdkInfo to the
        // listener; a null listener drops the result.
        mNetDiagnosisRequest = netDiaservice.createRequest(timeOut, uid, channel, region, env, new INetDiagnosisCallback() {

            @Override
            public void onDiagnosisComplete(GSDKError error, String sdkInfo) {
                if (listener != null) {

                    String result = new Gson().toJson(error);
                    Logger.i("GNAAgent", "netDiagnosisStart onDiagnosisComplete," + result + " report:" + sdkInfo);
                    listener.onResult(result, sdkInfo);

                }
            }
        });
        // If createRequest returns null, nothing starts and the field stays null for the cancel
        // and extra-info calls.
        if (mNetDiagnosisRequest != null) {
            mNetDiagnosisRequest.start();
        }
    }

    public void netDiagnosisExtraInfo(String json) {
        super.netDiagnosisExtraInfo(json);
        if (mNetDiagnosisRequest != null) {
            mNetDiagnosisRequest.setUserExtraInfo(json);
        }
    }

    public void netDiagnosisCancel() {
        super.netDiagnosisCancel();
        if (mNetDiagnosisRequest != null) {
            mNetDiagnosisRequest.cancel();
        }
    }

    public void monitorBegin(String userId, String roleId) {
        Logger.i("GNAAgent", "monitorBegin " + userId);
        super.monitorBegin(userId, roleId);
        // Looked up again on each monitorBegin, which replaces the service used by
        // doDiagnosisDuringGaming and monitorEnd.
        mGameNetDiaservice = Rocket.getInstance().getComponent(IGameNetDiagnosisService.class);
        if (mGameNetDiaservice != null) {
            mGameNetDiaservice.monitorBegin(userId, roleId);
        }
    }

    public void doDiagnosisDuringGaming(String hostList) {
        super.doDiagnosisDuringGaming(hostList);
        if (mGameNetDiaservice != null) {
            mGameNetDiaservice.doDiagnosisDuringGaming(hostList);
        }
    }

    public void monitorEnd() {
        Logger.i("GNAAgent", "monitorEnd");
        super.monitorEnd();
        if (mGameNetDiaservice != null) {
            mGameNetDiaservice.monitorEnd();
        }
    }

    public void initMpaService(MpaListener listener) {
        super.initMpaService(listener);

        mNetMpaService = Rocket.getInstance().getComponent(INetMpaService.class);
        if (mNetMpaService != null) {
            // The listener hears back only through this callback, so when the MPA service is
            // missing it is never called.
            mNetMpaService.initMpaService(new INetMpaService.INetMpaCallback() {
                @Override
                public void onFinish(boolean isSuccess, String message) {
                    if (listener != null) {

                        Logger.i("GNAAgent", "initMpaService onFinish:" + message);
                        listener.onResult(isSuccess, message);
                    }
                }
            });
        }
    }

    public void mpaStart(String uid) {
        Logger.i("GNAAgent", "mpaStart " + uid);
        super.mpaStart(uid);

        if (mNetMpaService != null) {
            mNetMpaService.start(uid);
        }
    }

    public void mpaSetAccAddress(String jsonAddrList, String uid, MpaSetAddrListener listener) {

        super.mpaSetAccAddress(jsonAddrList, uid, listener);
        if (mNetMpaService != null) {
            // Each array element becomes text through toString, so '["a",5]' yields ["a", "5"]; if
            // the text does not parse as an array, the error is only printed and setAccAddress
            // still runs with an empty list.
            List<String> listAddr = new ArrayList<String>();
            try {
                JSONArray dnsIPList = new JSONArray(jsonAddrList);
                int length = dnsIPList.length();
                for (int i = 0; i != length; i++) {
                    listAddr.add(dnsIPList.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mNetMpaService.setAccAddress(listAddr, uid, new INetMpaService.INetMpaSetAddrCallback() {
                @Override
                public void onFinish(boolean isSuccess, String accAddress, String message) {
                    if (listener != null) {
                        Logger.i("GNAAgent", "mpaSetAccAddress onFinish:" + accAddress);
                        listener.onFinish(isSuccess, accAddress, message);
                    }
                }
            });
        }
    }

    public void mpaStop(String ipAddr, MpaListener listener) {
        Logger.i("GNAAgent", "mpaStop" + ipAddr);
        super.mpaStop(ipAddr, listener);
        if (mNetMpaService != null) {
            // The stop result reaches the listener only through this callback; with no MPA service
            // the listener is never called.
            mNetMpaService.stop(ipAddr, new INetMpaService.INetMpaCallback() {

                @Override
                public void onFinish(boolean isSuccess, String message) {
                    if (listener != null) {
                        Logger.i("GNAAgent", "mpaStop,onFinish:" + message);
                        listener.onResult(isSuccess, message);
                    }
                }
            });
        }
    }
}
