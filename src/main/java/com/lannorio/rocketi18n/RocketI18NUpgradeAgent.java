/*
 * Connects the game's upgrade interface to the Rocket upgrade service. Listeners handed in are
 * stored in fields and wrapped in service callbacks that read those fields when events arrive. The
 * callbacks turn upgrade results, errors, dialog data and download progress into JSON strings. The
 * own-rule methods, task continue and cancel, restart, overwrite-install and cache-reset only log
 * a warning and do nothing. The two force-upgrade calls use the activity that ActivityManager
 * reports as current.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.upgrade.api.ICustomDialogUI;
import com.bytedance.ttgame.module.upgrade.api.IUpgradeCallBack;
import com.bytedance.ttgame.module.upgrade.api.IUpgradeService;
import com.bytedance.ttgame.module.upgrade.api.model.UpgradeCheckResult;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ICommonCallbackWithJudge;
import com.lannorio.upgrade.CustomUIUpgradeListener;
import com.lannorio.upgrade.ITaskProgressListener;
import com.lannorio.upgrade.IUpgradeForOwnRuleCallback;
import com.lannorio.upgrade.UpgradeAgent;
import com.lannorio.upgrade.UpgradeListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NUpgradeAgent extends UpgradeAgent {

    private static final String TAG = "RocketI18NUpgradeAgent";

    /**
     * Read by the registered service callback each time an event arrives, not captured when the
     * callback is registered.
     */
    private UpgradeListener upgradeListener;

    private CustomUIUpgradeListener customUIUpgradeListener;

    @Override
    public void setUpgradeCallback( final UpgradeListener listener) {
        Logger.i(TAG,"setUpgradeCallback");
        upgradeListener = listener;
        IUpgradeService upgradeService = Rocket.getInstance().getComponent(IUpgradeService.class);

        if(listener == null){
            Logger.i(TAG,"setUpgradeCallback: listener is null");
            // A null listener clears the service callback, so no further upgrade events are
            // delivered.
            upgradeService.setUpgradeCallBack(null);
        } else {
            upgradeService.setUpgradeCallBack(new IUpgradeCallBack() {
                // The parameterless success event is ignored. Only the overload with an
                // UpgradeCheckResult reaches the listener.
                @Override
                public void onUpgradeSuccess() {
                }

                @Override
                public void onUpgradeSuccess(UpgradeCheckResult result) {
                    Gson gson = new Gson();
                    // The check result is passed on as its full Gson serialization.
                    String json = gson.toJson(result);
                    Logger.i(TAG,"onUpgradeSuccess with result: " + json);
                    if (upgradeListener != null) {
                        upgradeListener.onReceivedUpgrade(true, json);
                    } else {
                        Logger.i(TAG, "onUpgradeSuccess listener is null");
                    }
                }

                @Override
                public void onUpgradeFailed(GSDKError error) {
                    Gson gson = new Gson();
                    // The error is serialized whole by Gson, so the listener sees all of its
                    // serialized fields rather than a chosen subset.
                    String errorStr = gson.toJson(error);
                    Logger.i(TAG,"onUpgradeFailed: " + error);
                    if (upgradeListener != null) {
                        upgradeListener.onReceivedUpgrade(false, errorStr);
                    } else {
                        Logger.i(TAG, "onUpgradeFailed listener is null");
                    }
                }
            });
        }
    }

    @Override
    public void setOwnRuleRequestCallback(final ICommonCallbackWithJudge callback) {
        // The callback is neither stored nor registered, so it is never invoked.
        Logger.w(TAG,"setOwnRuleRequestCallback is not support at oversea.");
    }


    @Override
    public void setUpgradeForOwnRuleCallBack(IUpgradeForOwnRuleCallback callback, ITaskProgressListener progressListener) {
        Logger.w(TAG,"setUpgradeForOwnRuleCallBack is not support at oversea.");
    }

    @Override
    public void queryForOwnRule() {
        Logger.w(TAG,"queryForOwnRule is not support at oversea.");
    }


    @Override
    public void startUpgradeForOwnRule(String json) {
        Logger.w(TAG,"startUpgradeForOwnRule is not support at oversea.");
    }

    @Override
    public void startUpgradeForOwnRule(Activity activity, String json) {
        Logger.w(TAG,"startUpgradeForOwnRule is not support at oversea.");
    }

    @Override
    public void continueExecution(long taskId) {
        Logger.w(TAG,"continueExecution is not support at oversea.");
    }

    @Override
    public void cancelExecution(long taskId) {
        Logger.w(TAG,"cancelExecution is not support at oversea.");
    }

    @Override
    public void restartApp() {
        Logger.w(TAG,"restartApp is not support at oversea.");
    }

    @Override
    public void overwriteInstallApk(String downloadTaskId) {
        Logger.w(TAG,"overwriteInstallApk is not support at oversea.");
    }

    /**
     * Follows the same pattern as setUpgradeCallback. The field holds the listener, and the custom
     * dialog reads it when the service asks for a dialog or reports progress. A null listener
     * removes the custom dialog from the service.
     */
    @Override
    public void setCustomUIUpgradeListener(CustomUIUpgradeListener listener) {
        Logger.d(TAG,"setCustomUIUpgradeListener: " + listener);
        customUIUpgradeListener = listener;
        IUpgradeService upgradeService = Rocket.getInstance().getComponent(IUpgradeService.class);
        if (customUIUpgradeListener == null){
            upgradeService.setCustomDialog(null);
        } else {
            upgradeService.setCustomDialog(new ICustomDialogUI() {
                @Override
                public void customDialog(UpgradeCheckResult upgradeCheckResult) {
                    Gson gson = new Gson();
                    String json = gson.toJson(upgradeCheckResult);

                    Logger.i(TAG,"customDialog: " + json);
                    if (customUIUpgradeListener != null){
                        customUIUpgradeListener.onCustomDialog(json);
                    } else {
                        Logger.i(TAG, "onCustomDialog listener is null");
                    }
                }

                @Override
                public void downloadUpdate(long downloadSize, long fullSize, int downloadProcess) {
                    if (customUIUpgradeListener != null){
                        // Progress is sent as curBytes, totalBytes and status, with status
                        // carrying downloadProcess. For example, 512, 2048 and 25 give
                        // {"curBytes":512,"totalBytes":2048,"status":25}.
                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("curBytes",downloadSize);
                            jsonObject.put("totalBytes",fullSize);
                            jsonObject.put("status",downloadProcess);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sent even if a put failed, in which case the object lacks the keys after
                        // the failing one.
                        String json = jsonObject.toString();
                        Logger.i(TAG,"onDownloadUpdate: " + json);
                        customUIUpgradeListener.onDownloadUpdate(json);
                    } else {
                        Logger.i(TAG, "onDownloadUpdate listener is null");
                    }

                }
            });
        }
    }

    @Override
    public void resetThanosCacheDir() {
        Logger.w(TAG,"resetThanosCacheDir is not support at oversea.");
    }

    @Override
    public void tryForceUpgradeV2() {
        Logger.d(TAG,"tryForceUpgradeV2");
        // Uses the activity that ActivityManager reports as current at the moment of the call.
        Activity activity = ActivityManager.getActivity();
        IUpgradeService upgradeService = Rocket.getInstance().getComponent(IUpgradeService.class);
        upgradeService.tryForceUpgradeV2(activity);
    }

    @Override
    public void startForceUpgradeV2() {
        Logger.d(TAG,"startForceUpgradeV2");
        Activity activity = ActivityManager.getActivity();
        IUpgradeService upgradeService = Rocket.getInstance().getComponent(IUpgradeService.class);
        upgradeService.startForceUpgradeV2(activity);
    }

    @Override
    public void cancelUpgrade() {
        Logger.d(TAG,"cancelUpgrade");
        // Needs no activity, unlike the two force-upgrade calls.
        IUpgradeService upgradeService = Rocket.getInstance().getComponent(IUpgradeService.class);
        upgradeService.cancelUpgrade();
    }
}
