/*
 * Stand-in for the game engine's native half (UE4, libUE4.so), which cannot be had here.
 * Every native method the Java side declares (com.evrivel.ue4, MultiChannelAgent) prints the call it received.
 */
#include <jni.h>
#include <stdio.h>

static void begin(const char *cls, const char *method) { printf("[UE4] %s.%s(", cls, method); }

static void sep(int first) { if (!first) printf(", "); }

static void s(JNIEnv *env, int first, const char *name, jstring v) {
    sep(first);
    if (v == NULL) { printf("%s=null", name); return; }
    const char *c = (*env)->GetStringUTFChars(env, v, NULL);
    printf("%s=\"%s\"", name, c);
    (*env)->ReleaseStringUTFChars(env, v, c);
}

static void i(JNIEnv *env, int first, const char *name, jint v) { sep(first); printf("%s=%d", name, (int) v); }

static void l(JNIEnv *env, int first, const char *name, jlong v) { sep(first); printf("%s=%lld", name, (long long) v); }

static void z(JNIEnv *env, int first, const char *name, jboolean v) { sep(first); printf("%s=%s", name, v ? "true" : "false"); }

static void end(void) { printf(")\n"); fflush(stdout); }

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEABTestListener_nativeOnSettingUpdate(JNIEnv *env, jobject thiz) {
    begin("UEABTestListener", "nativeOnSettingUpdate");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAFAttributionListener_nativeOnAttributionResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAFAttributionListener", "nativeOnAttributionResult");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAFDeeplinkListener_nativeOnDeepLinkResult(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEAFDeeplinkListener", "nativeOnDeepLinkResult");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnComplete(JNIEnv *env, jobject thiz, jint errorCode, jstring recording) {
    begin("UEASRListener", "nativeOnComplete");
    i(env, 1, "errorCode", errorCode);
    s(env, 0, "recording", recording);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnMessage(JNIEnv *env, jobject thiz, jstring recMessage) {
    begin("UEASRListener", "nativeOnMessage");
    s(env, 1, "recMessage", recMessage);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnClose(JNIEnv *env, jobject thiz, jboolean isPassive, jstring code) {
    begin("UEASRListener", "nativeOnClose");
    z(env, 1, "isPassive", isPassive);
    s(env, 0, "code", code);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnRecordingVolume(JNIEnv *env, jobject thiz, jint db) {
    begin("UEASRListener", "nativeOnRecordingVolume");
    i(env, 1, "db", db);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountBindListener_nativeOnBindAccountResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAccountBindListener", "nativeOnBindAccountResult");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountBindListener_nativeOnChangeBind(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAccountBindListener", "nativeOnChangeBind");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountBindListener_nativeOnUnbind(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAccountBindListener", "nativeOnUnbind");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountListener_nativeOnLoginResult(JNIEnv *env, jobject thiz, jstring loginMessage) {
    begin("UEAccountListener", "nativeOnLoginResult");
    s(env, 1, "loginMessage", loginMessage);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountListener_nativeOnLogoutFinish(JNIEnv *env, jobject thiz, jstring logoutMessage) {
    begin("UEAccountListener", "nativeOnLogoutFinish");
    s(env, 1, "logoutMessage", logoutMessage);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAchievementsActionListener_nativeOnUnlockAchievementCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring errorMsg, jlong thisCallback) {
    begin("UEAchievementsActionListener", "nativeOnUnlockAchievementCallback");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "errorMsg", errorMsg);
    l(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAchievementsActionListener_nativeOnUpdateAchievementProgressCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring errorMsg, jlong thisCallback) {
    begin("UEAchievementsActionListener", "nativeOnUpdateAchievementProgressCallback");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "errorMsg", errorMsg);
    l(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAchievementsActionListener_nativeOnShowAchievementsCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring errorMsg, jlong thisCallback) {
    begin("UEAchievementsActionListener", "nativeOnShowAchievementsCallback");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "errorMsg", errorMsg);
    l(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAgeGateStatusListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success) {
    begin("UEAgeGateStatusListener", "nativeOnResult");
    z(env, 1, "success", success);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAntiStatusListener_nativeOnStatusChanged(JNIEnv *env, jobject thiz, jstring status, jlong thisCallback, jboolean isRollback) {
    begin("UEAntiStatusListener", "nativeOnStatusChanged");
    s(env, 1, "status", status);
    l(env, 0, "thisCallback", thisCallback);
    z(env, 0, "isRollback", isRollback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEButtonClickListener_nativeOnFeedbackClick(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEButtonClickListener", "nativeOnFeedbackClick");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECancelPassLogoffListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring message) {
    begin("UECancelPassLogoffListener", "nativeOnResult");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECloudGameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong cppPtr) {
    begin("UECloudGameListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    l(env, 0, "cppPtr", cppPtr);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECommonCallbackWithJudge_nativeInvoke(JNIEnv *env, jobject thiz, jlong handle, jboolean isSuccess, jstring result) {
    begin("UECommonCallbackWithJudge", "nativeInvoke");
    l(env, 1, "handle", handle);
    z(env, 0, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECookieStatusListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UECookieStatusListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECrashListener_nativeOnUploadFile(JNIEnv *env, jobject thiz, jstring result) {
    begin("UECrashListener", "nativeOnUploadFile");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECustomUIListener_nativeOnShowCustomUI(JNIEnv *env, jobject thiz) {
    begin("UECustomUIListener", "nativeOnShowCustomUI");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECustomUIUpgradeListener_nativeOnCustomDialog(JNIEnv *env, jobject thiz, jstring result) {
    begin("UECustomUIUpgradeListener", "nativeOnCustomDialog");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECustomUIUpgradeListener_nativeOnDownloadUpdate(JNIEnv *env, jobject thiz, jstring result) {
    begin("UECustomUIUpgradeListener", "nativeOnDownloadUpdate");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeleteAccountListener_nativeOnDeleteAccount(JNIEnv *env, jobject thiz, jboolean success) {
    begin("UEDeleteAccountListener", "nativeOnDeleteAccount");
    z(env, 1, "success", success);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeletePOIListener_nativeOnDeletePOI(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEDeletePOIListener", "nativeOnDeletePOI");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeviceIdListener_nativeDeviceIdCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring json) {
    begin("UEDeviceIdListener", "nativeDeviceIdCallback");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "json", json);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeviceStatusListener_nativeOnStatusChanged(JNIEnv *env, jobject thiz, jint riskLevel, jboolean hasEmulator, jstring msg, jlong thisCallback) {
    begin("UEDeviceStatusListener", "nativeOnStatusChanged");
    i(env, 1, "riskLevel", riskLevel);
    z(env, 0, "hasEmulator", hasEmulator);
    s(env, 0, "msg", msg);
    l(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnStart(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnStart");
    i(env, 1, "taskId", taskId);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnProgress(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnProgress");
    i(env, 1, "taskId", taskId);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnPause(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnPause");
    i(env, 1, "taskId", taskId);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnCancel(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnCancel");
    i(env, 1, "taskId", taskId);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnComplete(JNIEnv *env, jclass clazz, jint taskId, jboolean isSuccess, jstring result) {
    begin("UEDownloaderListener", "nativeOnComplete");
    i(env, 1, "taskId", taskId);
    z(env, 0, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEEmulatorListener_nativeOnEmulatorResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jboolean isEmulator, jstring result) {
    begin("UEEmulatorListener", "nativeOnEmulatorResult");
    z(env, 1, "isSuccess", isSuccess);
    z(env, 0, "isEmulator", isEmulator);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEExitWebViewListener_nativeOnExitWebView(JNIEnv *env, jobject thiz) {
    begin("UEExitWebViewListener", "nativeOnExitWebView");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEExtActionListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result, jlong callback) {
    begin("UEExtActionListener", "nativeOnResult");
    s(env, 1, "result", result);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEExtraPayListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEExtraPayListener", "nativeOnResult");
    z(env, 1, "isSuccess", isSuccess);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGGPlayPointsListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEGGPlayPointsListener", "nativeOnResult");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGNAListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result, jstring message, jlong callback) {
    begin("UEGNAListener", "nativeOnResult");
    s(env, 1, "result", result);
    s(env, 0, "message", message);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetHistoryUsersListener_nativeOnGetHistoryUsers(JNIEnv *env, jobject thiz, jboolean success, jstring jsonStr) {
    begin("UEGetHistoryUsersListener", "nativeOnGetHistoryUsers");
    z(env, 1, "success", success);
    s(env, 0, "jsonStr", jsonStr);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetNearPOIListener_nativeOnGetNearPOI(JNIEnv *env, jobject thiz, jboolean success, jstring info) {
    begin("UEGetNearPOIListener", "nativeOnGetNearPOI");
    z(env, 1, "success", success);
    s(env, 0, "info", info);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetProtocolAddListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring msg, jlong callback) {
    begin("UEGetProtocolAddListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "msg", msg);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetRealNameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong callback, jboolean isDirty) {
    begin("UEGetRealNameListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    l(env, 0, "callback", callback);
    z(env, 0, "isDirty", isDirty);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGiftListener_nativeOnGetGift(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEGiftListener", "nativeOnGetGift");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGuestReleaseListener_nativeOnGuestRelease(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEGuestReleaseListener", "nativeOnGuestRelease");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEHeadsetPluggedListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean isHeadsetPlugged, jlong callback) {
    begin("UEHeadsetPluggedListener", "nativeOnResult");
    z(env, 1, "isHeadsetPlugged", isHeadsetPlugged);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEInitializeListener_nativeOnInitialize(JNIEnv *env, jobject thiz, jboolean succeed, jstring msg) {
    begin("UEInitializeListener", "nativeOnInitialize");
    z(env, 1, "succeed", succeed);
    s(env, 0, "msg", msg);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEJudgeAgeGateListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring msg) {
    begin("UEJudgeAgeGateListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "msg", msg);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UELocalPushListener_nativeOnPushResult(JNIEnv *env, jobject thiz, jboolean success, jstring pushMessage, jstring tag, jlong callback) {
    begin("UELocalPushListener", "nativeOnPushResult");
    z(env, 1, "success", success);
    s(env, 0, "pushMessage", pushMessage);
    s(env, 0, "tag", tag);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UELocationListener_nativeOnGetLocation(JNIEnv *env, jobject thiz, jboolean succeed, jstring msg) {
    begin("UELocationListener", "nativeOnGetLocation");
    z(env, 1, "succeed", succeed);
    s(env, 0, "msg", msg);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UELoginPanelCallback_nativeOnPanelClosed(JNIEnv *env, jobject thiz) {
    begin("UELoginPanelCallback", "nativeOnPanelClosed");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMinorLimitListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEMinorLimitListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMpaListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean result, jstring errorInfo, jlong callback) {
    begin("UEMpaListener", "nativeOnResult");
    z(env, 1, "result", result);
    s(env, 0, "errorInfo", errorInfo);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMpaSetAddrListener_nativeOnFinish(JNIEnv *env, jobject thiz, jboolean result, jstring errorCode, jstring errorMsg, jlong callback) {
    begin("UEMpaSetAddrListener", "nativeOnFinish");
    z(env, 1, "result", result);
    s(env, 0, "errorCode", errorCode);
    s(env, 0, "errorMsg", errorMsg);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelAccountListener_nativeOnLoginSuc(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEMultiChannelAccountListener", "nativeOnLoginSuc");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelAccountListener_nativeOnLogout(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEMultiChannelAccountListener", "nativeOnLogout");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelExitListener_nativeOnExitGame(JNIEnv *env, jobject thiz, jboolean isSdkHandle) {
    begin("UEMultiChannelExitListener", "nativeOnExitGame");
    z(env, 1, "isSdkHandle", isSdkHandle);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelExitListener_nativeOnShowCustomExitUI(JNIEnv *env, jobject thiz) {
    begin("UEMultiChannelExitListener", "nativeOnShowCustomExitUI");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiRealNameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEMultiRealNameListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UENewVoiceUploadListener_nativeOnComplete(JNIEnv *env, jobject thiz, jboolean success, jstring url, jstring path) {
    begin("UENewVoiceUploadListener", "nativeOnComplete");
    z(env, 1, "success", success);
    s(env, 0, "url", url);
    s(env, 0, "path", path);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UENoticeListener_nativeFetchNotice(JNIEnv *env, jobject thiz, jboolean succeed, jstring url) {
    begin("UENoticeListener", "nativeFetchNotice");
    z(env, 1, "succeed", succeed);
    s(env, 0, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEOpenAppListener_nativeInvoke(JNIEnv *env, jobject thiz, jlong handle, jboolean result, jstring message) {
    begin("UEOpenAppListener", "nativeInvoke");
    l(env, 1, "handle", handle);
    z(env, 0, "result", result);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPlayNewVoiceListener_nativePlayVoiceStart(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEPlayNewVoiceListener", "nativePlayVoiceStart");
    s(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPlayNewVoiceListener_nativePlayVoiceError(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEPlayNewVoiceListener", "nativePlayVoiceError");
    s(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPlayNewVoiceListener_nativePlayVoiceComplete(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEPlayNewVoiceListener", "nativePlayVoiceComplete");
    s(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPurchaseBuyListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEPurchaseBuyListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPurchaseQueryListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEPurchaseQueryListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPushListener_nativeOnReceivedPush(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEPushListener", "nativeOnReceivedPush");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEQRAuthLoginListener_nativeOnLogin(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEQRAuthLoginListener", "nativeOnLogin");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEQueryBindInfoListener_nativeOnQueryBindInfo(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEQueryBindInfoListener", "nativeOnQueryBindInfo");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEQueryProductInfoListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEQueryProductInfoListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSettingUpdate(JNIEnv *env, jobject thiz, jlong callback) {
    begin("UERTCListener", "nativeOnSettingUpdate");
    l(env, 1, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSelfJoinResult(JNIEnv *env, jobject thiz, jboolean state, jint elapsed, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnSelfJoinResult");
    z(env, 1, "state", state);
    i(env, 0, "elapsed", elapsed);
    s(env, 0, "roomId", roomId);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnUserJoined(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnUserJoined");
    s(env, 1, "userId", userId);
    s(env, 0, "roomId", roomId);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSelfLeaveRoom(JNIEnv *env, jobject thiz, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnSelfLeaveRoom");
    s(env, 1, "roomId", roomId);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnUserLeave(JNIEnv *env, jobject thiz, jstring userId, jint reason, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnUserLeave");
    s(env, 1, "userId", userId);
    i(env, 0, "reason", reason);
    s(env, 0, "roomId", roomId);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnMicrophoneEnabled(JNIEnv *env, jobject thiz, jstring userId, jboolean enabled, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnMicrophoneEnabled");
    s(env, 1, "userId", userId);
    z(env, 0, "enabled", enabled);
    s(env, 0, "roomId", roomId);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnAudioSendEnabled(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jboolean enabled, jlong callback) {
    begin("UERTCListener", "nativeOnAudioSendEnabled");
    s(env, 1, "userId", userId);
    s(env, 0, "roomId", roomId);
    z(env, 0, "enabled", enabled);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSpeakerphoneEnabled(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jboolean enabled, jlong callback) {
    begin("UERTCListener", "nativeOnSpeakerphoneEnabled");
    s(env, 1, "userId", userId);
    s(env, 0, "roomId", roomId);
    z(env, 0, "enabled", enabled);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnNetworkQuality(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jint upQuality, jint downQuality, jlong callback) {
    begin("UERTCListener", "nativeOnNetworkQuality");
    s(env, 1, "userId", userId);
    s(env, 0, "roomId", roomId);
    i(env, 0, "upQuality", upQuality);
    i(env, 0, "downQuality", downQuality);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnAudioVolumeIndication(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnAudioVolumeIndication");
    s(env, 1, "userId", userId);
    s(env, 0, "roomId", roomId);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnConnectionStateChanged(JNIEnv *env, jobject thiz, jint state, jlong callback) {
    begin("UERTCListener", "nativeOnConnectionStateChanged");
    i(env, 1, "state", state);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnMicrophoneGranted(JNIEnv *env, jobject thiz, jboolean state, jlong callback) {
    begin("UERTCListener", "nativeOnMicrophoneGranted");
    z(env, 1, "state", state);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEReadContentListener_nativeOnReadComplete(JNIEnv *env, jobject thiz, jboolean success, jstring content) {
    begin("UEReadContentListener", "nativeOnReadComplete");
    z(env, 1, "success", success);
    s(env, 0, "content", content);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERealNameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UERealNameListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERecordAudioListener_nativeOnStateUpdate(JNIEnv *env, jobject thiz, jint status, jint errCode, jstring message, jstring localPath) {
    begin("UERecordAudioListener", "nativeOnStateUpdate");
    i(env, 1, "status", status);
    i(env, 0, "errCode", errCode);
    s(env, 0, "message", message);
    s(env, 0, "localPath", localPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERecordAudioListener_nativeOnProgressUpdate(JNIEnv *env, jobject thiz, jlong elapsed, jlong total, jstring status) {
    begin("UERecordAudioListener", "nativeOnProgressUpdate");
    l(env, 1, "elapsed", elapsed);
    l(env, 0, "total", total);
    s(env, 0, "status", status);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEReportPOIListener_nativeOnReportPOI(JNIEnv *env, jobject thiz, jboolean success, jstring info) {
    begin("UEReportPOIListener", "nativeOnReportPOI");
    z(env, 1, "success", success);
    s(env, 0, "info", info);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERoleListListener_nativeOnGetRole(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UERoleListListener", "nativeOnGetRole");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESaveImageListener_nativeOnSaveResult(JNIEnv *env, jobject thiz, jboolean success, jlong callback, jboolean isValid) {
    begin("UESaveImageListener", "nativeOnSaveResult");
    z(env, 1, "success", success);
    l(env, 0, "callback", callback);
    z(env, 0, "isValid", isValid);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESaveImageListenerV2_nativeOnSaveResult(JNIEnv *env, jobject thiz, jboolean success, jstring path, jlong callback, jboolean isValid) {
    begin("UESaveImageListenerV2", "nativeOnSaveResult");
    z(env, 1, "success", success);
    s(env, 0, "path", path);
    l(env, 0, "callback", callback);
    z(env, 0, "isValid", isValid);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEScanAuthLoginListener_nativeOnLogin(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEScanAuthLoginListener", "nativeOnLogin");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEScanQRCodeListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEScanQRCodeListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT jstring JNICALL Java_com_evrivel_ue4_UEScriptCallback_nativeOnGetStack(JNIEnv *env, jobject thiz) {
    begin("UEScriptCallback", "nativeOnGetStack");
    end();
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_evrivel_ue4_UEScriptCallback_nativeOnGetReason(JNIEnv *env, jobject thiz) {
    begin("UEScriptCallback", "nativeOnGetReason");
    end();
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_evrivel_ue4_UEScriptCallback_nativeOnGetName(JNIEnv *env, jobject thiz) {
    begin("UEScriptCallback", "nativeOnGetName");
    end();
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnGoogleAuthStatus(JNIEnv *env, jobject thiz, jboolean result, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnGoogleAuthStatus");
    z(env, 1, "result", result);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnGoogleSignCallback(JNIEnv *env, jobject thiz, jboolean result, jstring msg, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnGoogleSignCallback");
    z(env, 1, "result", result);
    s(env, 0, "msg", msg);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnGetSeamlessLoginAccounts(JNIEnv *env, jobject thiz, jboolean result, jstring msg, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnGetSeamlessLoginAccounts");
    z(env, 1, "result", result);
    s(env, 0, "msg", msg);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnSeamlessLogin(JNIEnv *env, jobject thiz, jboolean result, jstring msg, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnSeamlessLogin");
    z(env, 1, "result", result);
    s(env, 0, "msg", msg);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEServerListListener_nativeOnGetServer(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEServerListListener", "nativeOnGetServer");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEServerRoleListListener_nativeOnGetServerAndRole(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEServerRoleListListener", "nativeOnGetServerAndRole");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEShareListener_nativeOnShareResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEShareListener", "nativeOnShareResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UETaskProgressListener_nativeOnBegin(JNIEnv *env, jobject thiz, jlong handle, jint code, jstring message) {
    begin("UETaskProgressListener", "nativeOnBegin");
    l(env, 1, "handle", handle);
    i(env, 0, "code", code);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UETaskProgressListener_nativeOnProgress(JNIEnv *env, jobject thiz, jlong handle, jint code, jstring message) {
    begin("UETaskProgressListener", "nativeOnProgress");
    l(env, 1, "handle", handle);
    i(env, 0, "code", code);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UETaskProgressListener_nativeOnEnd(JNIEnv *env, jobject thiz, jlong handle, jint code, jstring message) {
    begin("UETaskProgressListener", "nativeOnEnd");
    l(env, 1, "handle", handle);
    i(env, 0, "code", code);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEThermalStatusListener_nativeOnStatusChanged(JNIEnv *env, jobject thiz, jint status, jlong thisCallback) {
    begin("UEThermalStatusListener", "nativeOnStatusChanged");
    i(env, 1, "status", status);
    l(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUGListener_nativeOnDeepLink(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEUGListener", "nativeOnDeepLink");
    s(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpdateGuideListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jboolean needUpdate, jlong thisCallback) {
    begin("UEUpdateGuideListener", "nativeOnResult");
    z(env, 1, "success", success);
    z(env, 0, "needUpdate", needUpdate);
    l(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnDownloadFinished(JNIEnv *env, jobject thiz, jlong handle, jstring apkPath) {
    begin("UEUpgradeForRoleCallBack", "nativeOnDownloadFinished");
    l(env, 1, "handle", handle);
    s(env, 0, "apkPath", apkPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnHotUpdateInstalled(JNIEnv *env, jobject thiz, jlong handle) {
    begin("UEUpgradeForRoleCallBack", "nativeOnHotUpdateInstalled");
    l(env, 1, "handle", handle);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnPrepareToDownload(JNIEnv *env, jobject thiz, jlong handle, jboolean result, jlong requireDiskSpace, jlong freeDiskSpace) {
    begin("UEUpgradeForRoleCallBack", "nativeOnPrepareToDownload");
    l(env, 1, "handle", handle);
    z(env, 0, "result", result);
    l(env, 0, "requireDiskSpace", requireDiskSpace);
    l(env, 0, "freeDiskSpace", freeDiskSpace);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnPrepareToHotUpdateInstall(JNIEnv *env, jobject thiz, jlong handle, jint willHotUpdationNumber, jlong requireDiskSpace) {
    begin("UEUpgradeForRoleCallBack", "nativeOnPrepareToHotUpdateInstall");
    l(env, 1, "handle", handle);
    i(env, 0, "willHotUpdationNumber", willHotUpdationNumber);
    l(env, 0, "requireDiskSpace", requireDiskSpace);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnPrepareToSynthesize(JNIEnv *env, jobject thiz, jlong handle, jlong freeDiskSpace) {
    begin("UEUpgradeForRoleCallBack", "nativeOnPrepareToSynthesize");
    l(env, 1, "handle", handle);
    l(env, 0, "freeDiskSpace", freeDiskSpace);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnReadyToOverwriteInstall(JNIEnv *env, jobject thiz, jlong handle, jstring apkPath) {
    begin("UEUpgradeForRoleCallBack", "nativeOnReadyToOverwriteInstall");
    l(env, 1, "handle", handle);
    s(env, 0, "apkPath", apkPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnSynthesizeFinished(JNIEnv *env, jobject thiz, jlong handle, jstring apkPath) {
    begin("UEUpgradeForRoleCallBack", "nativeOnSynthesizeFinished");
    l(env, 1, "handle", handle);
    s(env, 0, "apkPath", apkPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnTaskStart(JNIEnv *env, jobject thiz, jlong handle) {
    begin("UEUpgradeForRoleCallBack", "nativeOnTaskStart");
    l(env, 1, "handle", handle);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnTaskStop(JNIEnv *env, jobject thiz, jlong handle, jint state, jstring resServer, jint stateValue, jstring res) {
    begin("UEUpgradeForRoleCallBack", "nativeOnTaskStop");
    l(env, 1, "handle", handle);
    i(env, 0, "state", state);
    s(env, 0, "resServer", resServer);
    i(env, 0, "stateValue", stateValue);
    s(env, 0, "res", res);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeListener_nativeOnReceivedUpgrade(JNIEnv *env, jobject thiz, jboolean hasUpgrade, jstring response) {
    begin("UEUpgradeListener", "nativeOnReceivedUpgrade");
    z(env, 1, "hasUpgrade", hasUpgrade);
    s(env, 0, "response", response);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUploadLogListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jint code) {
    begin("UEUploadLogListener", "nativeOnResult");
    z(env, 1, "success", success);
    i(env, 0, "code", code);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUserCenterListener_nativeOnUserCenter(JNIEnv *env, jobject thiz, jboolean success, jstring response) {
    begin("UEUserCenterListener", "nativeOnUserCenter");
    z(env, 1, "success", success);
    s(env, 0, "response", response);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEVoiceDownloadListener_nativeOnComplete(JNIEnv *env, jobject thiz, jboolean success, jstring filePath, jstring message) {
    begin("UEVoiceDownloadListener", "nativeOnComplete");
    z(env, 1, "success", success);
    s(env, 0, "filePath", filePath);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEWebViewListener_nativeOnEvent(JNIEnv *env, jobject thiz, jint eventId, jstring message) {
    begin("UEWebViewListener", "nativeOnEvent");
    i(env, 1, "eventId", eventId);
    s(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongNoticeStateListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong callback) {
    begin("UEZlongNoticeStateListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongOOAPListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEZlongOOAPListener", "nativeOnResult");
    s(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongOpenBBSListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong callback) {
    begin("UEZlongOpenBBSListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    l(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongQRLoginPCListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEZlongQRLoginPCListener", "nativeOnResult");
    z(env, 1, "success", success);
    s(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_lannorio_multiplechannel_MultiChannelAgent_nativeMessiMethodCallback(JNIEnv *env, jobject thiz, jstring methodName, jstring param) {
    begin("MultiChannelAgent", "nativeMessiMethodCallback");
    s(env, 1, "methodName", methodName);
    s(env, 0, "param", param);
    end();
}
