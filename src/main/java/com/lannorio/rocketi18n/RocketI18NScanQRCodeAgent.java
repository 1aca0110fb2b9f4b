/*
 * Wraps the Rocket SDK's QR code features for the game. scanQRCode runs a scan through
 * IQRCodeService, and ScanAuthLogin authorizes a login through
 * IAccountService.authLoginUsingQRCode; both use the activity that is current at call time. Each
 * callback reports to the given ScanQRCodeListener, when it is not null, as a success flag plus a
 * string.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.qrcode.api.IQRCodeService;
import com.bytedance.ttgame.module.qrcode.api.IScanResultCallback;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.scanqrcode.ScanQRCodeAgent;
import com.lannorio.scanqrcode.ScanQRCodeListener;

import java.util.Locale;

public class RocketI18NScanQRCodeAgent extends ScanQRCodeAgent {

    final String TAG = "RocketCNScanQRCodeAgent";

    public RocketI18NScanQRCodeAgent() { }

    @Override
    public void scanQRCode(final ScanQRCodeListener listener) {
        Logger.i(TAG,"scanQRCode");
        Activity context = ActivityManager.getActivity();

        Rocket.getInstance().getComponent(IQRCodeService.class).scanQRCode(context, new IScanResultCallback() {

            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    // On success the scanned text is passed on as is, not wrapped in JSON.
                    listener.onResult(true, result);
                }
            }

            @Override
            public void onFailed(GSDKError gsdkError) {
                if (listener != null) {
                    // Failures carry the GSDKError serialized by Gson.
                    String json = new Gson().toJson(gsdkError);
                    listener.onResult(false, json);
                }
            }
        });
    }

    @Override
    public void ScanAuthLogin(final ScanQRCodeListener listener) {
        Logger.i(TAG,"ScanAuthLogin");
        Activity context = ActivityManager.getActivity();
        Rocket.getInstance().getComponent(IAccountService.class).authLoginUsingQRCode(
                context, new IQRCodeLoginCallback() {
                    @Override
                    public void authorizeSuccess(int status) {
                        if (listener != null) {
                            // Locale.ROOT keeps the digits ASCII whatever the device locale, so
                            // status 1 always yields {"status":1}.
                            listener.onResult(true, String.format(Locale.ROOT, "{\"status\":%d}", status));
                        }
                    }

                    @Override
                    public void authorizeFailed(GSDKError gsdkError) {
                        if (listener != null) {
                            String json = new Gson().toJson(gsdkError);
                            listener.onResult(false, json);
                        }
                    }
                });
    }
}
