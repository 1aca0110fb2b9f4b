/*
 * Asks Android for runtime permissions and relays the answer to one listener. getInstance builds
 * the singleton lazily, and construction registers it with ActivityManager. requestPermissions
 * answers at once when nothing needs asking; otherwise it stores the listener and starts the
 * system request. onRequestPermissionsResult later matches the request code, clears the stored
 * listener and answers it.
 */
package com.lannorio.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lannorio.Logger.Logger;

/**
 * Runtime permission requests. The result comes back through ActivityManager, which the game
 * activity feeds with onRequestPermissionsResult.
 */
public final class PermissionMgr implements ActivityListener {

    private static final String TAG = "PermissionMgr";
    /**
     * Marks requests started here; results carrying any other request code are ignored.
     */
    private static final int REQUEST_CODE = 0x4F41;

    /**
     * Created on the first getInstance call and kept for the process; this class never undoes the
     * constructor's registration.
     */
    private static PermissionMgr instance;

    /**
     * Only the latest request is answered; an earlier one still pending is dropped.
     */
    private PermissionListener pendingListener;

    private PermissionMgr() {
        // Because registration happens here, results can arrive only after getInstance has been
        // called at least once.
        ActivityManager.registerListener(this);
    }

    public static synchronized PermissionMgr getInstance() {
        if (instance == null) {
            instance = new PermissionMgr();
        }
        return instance;
    }

    public boolean haveAuthorized(String permission) {
        // The current activity is used only while OasisApplication has no context. With neither
        // available, the permission counts as not granted.
        Context context = OasisApplication.getApplicationContext();
        if (context == null) {
            context = ActivityManager.getActivity();
        }
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for every permission not yet granted. The listener is called once: true when all of
     * them are granted, false otherwise or when there is no activity to ask from.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        boolean allGranted = true;
        // permissions must not be null. An empty array counts as all granted, so the listener gets
        // true at once and no dialog appears.
        for (String permission : permissions) {
            if (!haveAuthorized(permission)) {
                allGranted = false;
            }
        }
        // Example: with a null activity and one permission not yet granted, the listener gets
        // false immediately and no request is made.
        if (allGranted || activity == null) {
            Logger.i(TAG, "requestPermissions: no request needed or possible, granted=" + allGranted);
            if (listener != null) {
                listener.onPermissionResult(allGranted);
            }
            return;
        }
        pendingListener = listener;
        // Every permission passed is requested, including those already granted. The answer
        // arrives later through onRequestPermissionsResult.
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A request made with a null listener leaves nothing pending, so its result is dropped
        // here.
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        // Cleared before calling out, so a listener that starts a new request from its callback
        // installs a fresh pending listener that is not wiped afterwards.
        PermissionListener listener = pendingListener;
        pendingListener = null;
        // A cancelled dialog delivers no results, which counts as denied.
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (allGranted) {
            // Example: results [GRANTED, DENIED] give false, and [GRANTED, GRANTED] give true.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
        }
        Logger.i(TAG, "onRequestPermissionsResult: granted=" + allGranted);
        listener.onPermissionResult(allGranted);
    }
}
