/*
 * Implements the utility bridge calls behind IUtilsInterface. Each method checks its input, logs
 * begin, end or error through BridgeLogUtil, does one native task, and reports to the IRNCallback.
 * The tasks are a toast, AES encryption or decryption, a Fresco memory clear, a message to
 * UnityRegisterManager listeners, a web view, the account panel, a market URL or page, and a
 * bundle update check. Every log tag starts with getName(), which returns whatever setName stored
 * and null before that call. Work that touches views goes through runOnUiThread, so the callback
 * can fire after the end entry is logged.
 */
package com.bytedance.ttgame.module.rn.modules;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.react.framework.core.BRNBundleManager;
import com.bytedance.react.framework.modules.BridgeLogUtil;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.rn.RNEngineBridgeDiff;
import com.bytedance.ttgame.module.rn.RNEngineService;
import com.bytedance.ttgame.module.rn.api.IRNEngineService;
import com.bytedance.ttgame.module.rn.api.IRNPageListener;
import com.bytedance.ttgame.module.rn.market.UnityRegisterManager;
import com.bytedance.ttgame.module.webview.api.IWebViewService;
import com.bytedance.ttgame.sdk.module.utils.AesCbcUtils;
import com.facebook.react.modules.fresco.FrescoModule;

import java.util.HashMap;
import java.util.Map;

public class RNUtils implements IUtilsInterface {
  /**
   * Written only by setName and read by getName to build every log tag.
   */
  private String moduleName;

  @Override
  public void toast(String request, Activity currentActivity, IRNCallback callback) {
    // Begin is logged before validation, so an empty request or a null activity leaves a begin
    // entry with no matching end entry.
    BridgeLogUtil.reportBegin(getName() + "-toast", request);
    // TextUtils.isEmpty rejects both null and "" with code "-1".
    if (TextUtils.isEmpty(request)) {
      callback.onError("-1", "request is empty");
      return;
    }
    if (currentActivity == null) {
      callback.onError("-1", "activity is null");
      return;
    }
    // A Toast must be shown on the UI thread. runOnUiThread runs the block at once when already
    // there and posts it otherwise, so onSuccess(true) can arrive after reportEnd below.
    currentActivity.runOnUiThread(
        () -> {
          Toast.makeText(currentActivity, request, Toast.LENGTH_SHORT).show();
          callback.onSuccess(true);
        });
    BridgeLogUtil.reportEnd(getName() + "-toast", request);
  }

  @Override
  public void aesEncrypt(String request, IRNCallback callback) {
    // Only null is rejected, before begin is logged, which is why the error entry carries "" as
    // its request. An empty string still goes on to AesCbcUtils.encrypt.
    if (request == null) {
      BridgeLogUtil.reportError(getName() + "-aesEncrypt", "", "params is null");
      callback.onError("-1", "rnRequest is null");
      return;
    }
    BridgeLogUtil.reportBegin(getName() + "-aesEncrypt", request);
    // Any exception thrown while encrypting becomes onError("-1", "encode fail"), and the end
    // entry is logged on both paths.
    try {
      callback.onSuccess(AesCbcUtils.encrypt(request));
    } catch (Exception e) {
      BridgeLogUtil.reportError(getName() + "-aesEncrypt", request, "encode fail");
      callback.onError("-1", "encode fail");
    }
    BridgeLogUtil.reportEnd(getName() + "-aesEncrypt", request);
  }

  @Override
  public void aesDecrypt(String request, IRNCallback callback) {
    // Same rules as aesEncrypt: null alone is rejected, and any exception from AesCbcUtils.decrypt
    // becomes "decode fail".
    if (request == null) {
      callback.onError("-1", "rnRequest is null");
      BridgeLogUtil.reportError(getName() + "-aesDecrypt", "", "params is null");
      return;
    }
    BridgeLogUtil.reportBegin(getName() + "-aesDecrypt", request);
    try {
      callback.onSuccess(AesCbcUtils.decrypt(request));
    } catch (Exception e) {
      BridgeLogUtil.reportError(getName() + "-aesDecrypt", request, "decode fail");
      callback.onError("-1", "decode fail");
    }
    BridgeLogUtil.reportEnd(getName() + "-aesDecrypt", request);
  }

  @Override
  public void clearFrescoMemory(IRNCallback callback) {
    // The tag has no hyphen, so a module named "Utils" logs as "UtilsclearFrescoMemory".
    BridgeLogUtil.reportBegin(getName() + "clearFrescoMemory", "");
    try {
      // onSuccess(true) is sent only if the clear returns without throwing; any exception becomes
      // "clear fail".
      FrescoModule.clearMemoryCache();
      callback.onSuccess(true);
    } catch (Exception e) {
      callback.onError("-1", "clear fail");
    }
  }
  // ================================
  // 和unity的桥接接口
  // ================================
  @Override
  public void sendMessageToUnity(
      String action, HashMap params, String message, Activity activity, IRNCallback callback) {
    // A null or empty action is rejected. A null message is not checked: it is logged as "null"
    // and passed on as is.
    if (TextUtils.isEmpty(action)) {
      callback.onError("-1", "action is null");
      BridgeLogUtil.reportError(getName() + "-sendMessageToUnity", "", "action is null");
      return;
    }
    if (activity == null) {
      callback.onError("-1", "activity is null");
      return;
    }
    // Example: action "pay", params {k=v} and message "m" log as
    // "action:pay&params:{k=v}&message:m".
    String log =
        "action:"
            + action
            + "&params:"
            + (params != null ? params.toString() : "")
            + "&message:"
            + message;
    BridgeLogUtil.reportBegin(getName() + "-sendMessageToUnity", log);

    // finalParams exists because the lambda needs an effectively final local. A null params
    // becomes an empty map, so produceMessage always receives a map.
    final Map finalParams;

    if (params == null) {
      finalParams = new HashMap<String, String>();
    } else {
      finalParams = params;
    }

    // produceMessage builds the message from action, params, message and an empty fourth argument,
    // and notifyUnityListener delivers it on the UI thread. Success is reported as soon as the
    // delivery call returns.
    activity.runOnUiThread(
        () -> {
          UnityRegisterManager.notifyUnityListener(
              UnityRegisterManager.produceMessage(action, finalParams, message, ""));
          callback.onSuccess(true);
        });

    BridgeLogUtil.reportEnd(getName() + "-sendMessageToUnity", log);
  }

  // ================================
  // 和各端的桥接接口
  // ================================
  @Override
  public void openWebView(
      HashMap rnRequest, final Activity activity, final IRNCallback iRnCallback) {
    // A null request is logged as an error and the method returns.
    if (rnRequest == null) {
      BridgeLogUtil.reportError(getName() + "-openWebView", "", "params is null");
      return;
    }
    String rnRequestString = rnRequest.toString();
    BridgeLogUtil.reportBegin(getName() + "-openWebView", rnRequestString);
    String url = "";

    // Without a "url" key the method returns with no web view and no end entry. A present key is
    // read through RNSafeMapUtils.getString.
    if (rnRequest.containsKey("url")) {
      url = RNSafeMapUtils.getString(rnRequest, "url");
    } else {
      return;
    }

    String title = RNSafeMapUtils.getString(rnRequest, "title");
    int orientation = 0;
    // orientation may arrive as Integer or Double, and intValue truncates, so 1.0 gives 1 and 2.9
    // gives 2. Any other type, or a missing key, leaves 0.
    if (rnRequest.containsKey("orientation")) {
      Object orientationValue = rnRequest.get("orientation");
      if (orientationValue instanceof Integer) {
        orientation = (int) orientationValue;
      } else if (orientationValue instanceof Double) {
        orientation = ((Double) orientationValue).intValue();
      }
    }
    // The bundle marks the caller as "rn-android" and carries the orientation into showWebView.
    Bundle bundle = new Bundle();
    bundle.putString("from_source", "rn-android");
    bundle.putInt("orientation", orientation);
    // The web view opens only when ModuleManager has an IWebViewService and the activity is
    // non-null. Otherwise nothing opens, but the end entry is still logged.
    if (ModuleManager.INSTANCE.getService(IWebViewService.class) != null && activity != null) {
      ModuleManager.INSTANCE
          .getService(IWebViewService.class)
          .showWebView(activity, title, url, bundle);
    }

    BridgeLogUtil.reportEnd(getName() + "-openWebView", rnRequestString);
  }

  @Override
  public void openAccountManagementPanel(Activity activity, IRNCallback iRNCallback) {
    BridgeLogUtil.reportBegin(getName() + "-openAccountManagementPanel", "");
    boolean openRes = false;
    // With an activity, the boolean from RNEngineBridgeDiff goes to onSuccess as is, so false
    // still arrives as a success. Without one, openRes stays false and onError is sent. The end
    // entry records openRes either way.
    if (activity != null) {
      openRes = RNEngineBridgeDiff.openAccountManagementPanel(activity);
      iRNCallback.onSuccess(openRes);
    } else {
      iRNCallback.onError("-1", "openFail");
    }
    BridgeLogUtil.reportEnd(getName() + "-openAccountManagementPanel", "openResult：" + openRes);
  }

  @Override
  public void openUrl(String url, final Activity activity, final IRNCallback iRNCallback) {
    BridgeLogUtil.reportBegin(getName() + "-openUrl", url);
    // Both a non-null activity and a non-empty url are required. Either one missing gives the same
    // "openUrlFail" error.
    if (activity != null && !TextUtils.isEmpty(url)) {
      activity.runOnUiThread(
          () -> {
            // onSuccess(1) is sent as soon as appOpenMarketUrl returns on the UI thread.
            ModuleManager.INSTANCE
                .getService(IRNEngineService.class)
                .appOpenMarketUrl(activity, url);
            iRNCallback.onSuccess(1);
          });

      BridgeLogUtil.reportEnd(getName() + "-openUrl", url);
      return;
    } else {
      BridgeLogUtil.reportError(getName() + "-openUrl", url, "params is null");
      iRNCallback.onError("-1", "openUrlFail");
      return;
    }
  }

  @Override
  public void jumpPage(HashMap rnRequest, final Activity activity, final IRNCallback iRNCallback) {
    BridgeLogUtil.reportBegin(getName() + "-jumpPage", "");

    if (activity == null) {
      BridgeLogUtil.reportError(getName() + "-jumpPage", "", "activity is null");
      iRNCallback.onError("-1", "jumpPage");
      return;
    }

    // At least one of the "in_game_id" and "url" keys must exist; their values are checked further
    // down.
    if (!rnRequest.containsKey("in_game_id") && !rnRequest.containsKey("url")) {
      BridgeLogUtil.reportError(getName() + "-jumpPage", "", "activity is null");
      iRNCallback.onError("-1", "jumpPageFail");
      return;
    }

    String url = "";
    String inGameId = "";
    // Both values are cast to String, so a value of any other type throws ClassCastException.
    if (rnRequest.containsKey("url")) {
      url = (String) rnRequest.get("url");
    }

    if (rnRequest.containsKey("in_game_id")) {
      inGameId = (String) rnRequest.get("in_game_id");

      // An explicit url wins, and the in-game id is looked up only when url is empty. For example,
      // {in_game_id:"a"} takes its url from getUrlByinGameID, while {url:"u", in_game_id:"a"}
      // keeps "u" and still forwards "a".
      if (!TextUtils.isEmpty(inGameId) && TextUtils.isEmpty(url)) {
        url = RNEngineService.getUrlByinGameID(inGameId);
      }
    }

    // Keys that are present but hold empty values end here. A lookup that returns an empty url
    // still passes, because inGameId is non-empty.
    if (TextUtils.isEmpty(inGameId) && TextUtils.isEmpty(url)) {
      BridgeLogUtil.reportError(getName() + "-jumpPage", "", "both ingameID and url are null");
      iRNCallback.onError("-1", "jumpPage");
      return;
    }

    final String finalUrl = url;
    final String finalInnerGameId = inGameId;
    // The optional "params" value is forwarded when present and must be a HashMap; if the key is
    // absent, an empty map is sent instead.
    final HashMap finalParams =
        rnRequest.containsKey("params") ? (HashMap) rnRequest.get("params") : new HashMap<>();
    activity.runOnUiThread(
        () -> {
          // Unlike openUrl, the outcome here comes from IRNPageListener callbacks rather than from
          // the call returning.
          ModuleManager.INSTANCE
              .getService(IRNEngineService.class)
              .appOpenMarketUrl(
                  activity,
                  finalUrl,
                  finalInnerGameId,
                  finalParams,
                  new IRNPageListener() {
                    // Both onWindowCreated and onPageCreated send onSuccess(1), so one jump can
                    // report success twice if both fire.
                    @Override
                    public void onWindowCreated(String type) {
                      // 窗口打开
                      iRNCallback.onSuccess(1);
                    }

                    @Override
                    public void onPageCreated() {
                      iRNCallback.onSuccess(1);
                    }

                    // A page failure and a network error both map to onError("-1", "") and drop
                    // their details.
                    @Override
                    public void onFailed(String failMessage) {
                      iRNCallback.onError("-1", "");
                    }

                    @Override
                    public void onClose(String type, String windowId) {
                      // 界面销毁时回调
                    }

                    @Override
                    public void onNetworkError(GSDKError error) {
                      iRNCallback.onError("-1", "");
                    }

                    // Messages from the opened page are not forwarded to the callback.
                    @Override
                    public void onMessage(
                        String messageType,
                        String message,
                        HashMap<String, Object> param,
                        String window) {}
                  });
        });
    // The end entry is logged once the open is posted, which can be before any listener callback.
    BridgeLogUtil.reportEnd(getName() + "-jumpPage", "");
  }

  @Override
  public void getCommonRiskInfo(IRNCallback cb) {}

  @Override
  public void checkBundlePackages(IRNCallback iRNCallback) {
    BridgeLogUtil.reportBegin(getName() + "-checkBundlePackages", "");
    // checkupdate runs with a null first argument, RNEngineService.isNewVersion() and false.
    // onSuccess("1") follows as soon as it returns and carries nothing from it.
    BRNBundleManager.checkupdate(null, RNEngineService.isNewVersion(), false);
    iRNCallback.onSuccess("1");
    BridgeLogUtil.reportEnd(getName() + "-checkBundlePackages", "");
  }


  @Override
  public void getDeviceLevel(IRNCallback iRNCallback) {}

  @Override
  public void setName(String name) {
    moduleName = name;
  }

  /** @return the intrinsic, presented name of the native modules */
  public String getName() {
    return moduleName;
  }

}
