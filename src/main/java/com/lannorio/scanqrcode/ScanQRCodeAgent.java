/*
 * Keeps one process-wide QR-scanning agent. createInstance reads a class name under the config key
 * "scan_qrcode_agent_class" and instantiates it by reflection. If the name is empty or creation
 * fails, it falls back to DefaultScanQRCodeAgent and sets useDefault. Each instance registers with
 * the application and activity listener hubs in its constructor and unregisters in finalize.
 * Subclasses supply the two scan operations, and createInstance must run before getInstance.
 */
package com.lannorio.scanqrcode;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import qrcode.DefaultScanQRCodeAgent;

public abstract class ScanQRCodeAgent implements ApplicationListener, ActivityListener {

    private static ScanQRCodeAgent instance;
    /**
     * Static, so isUseDefault describes the shared setup rather than the receiver itself.
     */
    private static boolean useDefault;

    public static ScanQRCodeAgent createInstance(Context context) {
        // The assert only checks when assertions are enabled; otherwise a second call replaces the
        // shared instance.
        assert instance == null;

        try {
            String scanQRCodeAgentClass 
                    = OasisUtilHelp.getConfigClassName("scan_qrcode_agent_class");
            // An empty name means no custom agent is configured, and control goes straight to the
            // default.
            if (scanQRCodeAgentClass.length() > 0) {
                Class<?> scanQRCodeAgentClassObject = Class.forName(scanQRCodeAgentClass);
                Logger.i("ScanQRCodeAgent", "Create the ScanQRCodeAgent:" + scanQRCodeAgentClass);
                // Reflection needs a public no-argument constructor; any failure, including a
                // failed cast, is logged and leads to the default.
                instance = (ScanQRCodeAgent) scanQRCodeAgentClassObject.newInstance();
            }
        } catch (Exception e) {
            Logger.e("ScanQRCodeAgent", "Create ScanQRCodeAgent failed.", e);
        }

        if (instance == null) {
            Logger.i("ScanQRCodeAgent", "Create default ScanQRCodeAgent.");
            instance = new DefaultScanQRCodeAgent();
            useDefault = true;
        }

        return instance;
    }

    public static ScanQRCodeAgent getInstance() {
        assert (instance != null);
        return instance;
    }

    public ScanQRCodeAgent() {
        // Registration happens for every instance, the fallback included, so lifecycle callbacks
        // reach it as soon as it is constructed.
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }
    
    public boolean isUseDefault(){
        return useDefault;
    }
    
    public abstract void ScanAuthLogin(ScanQRCodeListener listener);

    public abstract void scanQRCode(ScanQRCodeListener listener);

    /**
     * The default only logs and never calls the listener.
     */
    public void authLogin(String accessTokenID, ScanQRCodeListener listener){
        Logger.i("ScanQRCodeAgent", "default authLogin");
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
