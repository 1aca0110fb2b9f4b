/*
 * Stand-in for the game engine's native half (UE4, libUE4.so), which cannot be had here.
 * Every native method the Java side declares (com.evrivel.ue4, MultiChannelAgent) prints the call it received.
 */
#include <jni.h>
#include <stdio.h>

static void begin(const char *cls, const char *method) { printf("[UE4] %s.%s(", cls, method); }

static void sep(int first) { if (!first) printf(", "); }

static void print_string(JNIEnv *env, int first, const char *name, jstring value) {
    sep(first);
    if (value == NULL) { printf("%s=null", name); return; }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    printf("%s=\"%s\"", name, chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

static void print_int(JNIEnv *env, int first, const char *name, jint value) { sep(first); printf("%s=%d", name, (int) value); }

static void print_long(JNIEnv *env, int first, const char *name, jlong value) { sep(first); printf("%s=%lld", name, (long long) value); }

static void print_bool(JNIEnv *env, int first, const char *name, jboolean value) { sep(first); printf("%s=%s", name, value ? "true" : "false"); }

static void end(void) { printf(")\n"); fflush(stdout); }

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEABTestListener_nativeOnSettingUpdate(JNIEnv *env, jobject thiz) {
    begin("UEABTestListener", "nativeOnSettingUpdate");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAFAttributionListener_nativeOnAttributionResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAFAttributionListener", "nativeOnAttributionResult");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAFDeeplinkListener_nativeOnDeepLinkResult(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEAFDeeplinkListener", "nativeOnDeepLinkResult");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnComplete(JNIEnv *env, jobject thiz, jint errorCode, jstring recording) {
    begin("UEASRListener", "nativeOnComplete");
    print_int(env, 1, "errorCode", errorCode);
    print_string(env, 0, "recording", recording);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnMessage(JNIEnv *env, jobject thiz, jstring recMessage) {
    begin("UEASRListener", "nativeOnMessage");
    print_string(env, 1, "recMessage", recMessage);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnClose(JNIEnv *env, jobject thiz, jboolean isPassive, jstring code) {
    begin("UEASRListener", "nativeOnClose");
    print_bool(env, 1, "isPassive", isPassive);
    print_string(env, 0, "code", code);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEASRListener_nativeOnRecordingVolume(JNIEnv *env, jobject thiz, jint db) {
    begin("UEASRListener", "nativeOnRecordingVolume");
    print_int(env, 1, "db", db);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountBindListener_nativeOnBindAccountResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAccountBindListener", "nativeOnBindAccountResult");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountBindListener_nativeOnChangeBind(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAccountBindListener", "nativeOnChangeBind");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountBindListener_nativeOnUnbind(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEAccountBindListener", "nativeOnUnbind");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountListener_nativeOnLoginResult(JNIEnv *env, jobject thiz, jstring loginMessage) {
    begin("UEAccountListener", "nativeOnLoginResult");
    print_string(env, 1, "loginMessage", loginMessage);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAccountListener_nativeOnLogoutFinish(JNIEnv *env, jobject thiz, jstring logoutMessage) {
    begin("UEAccountListener", "nativeOnLogoutFinish");
    print_string(env, 1, "logoutMessage", logoutMessage);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAchievementsActionListener_nativeOnUnlockAchievementCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring errorMsg, jlong thisCallback) {
    begin("UEAchievementsActionListener", "nativeOnUnlockAchievementCallback");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "errorMsg", errorMsg);
    print_long(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAchievementsActionListener_nativeOnUpdateAchievementProgressCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring errorMsg, jlong thisCallback) {
    begin("UEAchievementsActionListener", "nativeOnUpdateAchievementProgressCallback");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "errorMsg", errorMsg);
    print_long(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAchievementsActionListener_nativeOnShowAchievementsCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring errorMsg, jlong thisCallback) {
    begin("UEAchievementsActionListener", "nativeOnShowAchievementsCallback");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "errorMsg", errorMsg);
    print_long(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAgeGateStatusListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success) {
    begin("UEAgeGateStatusListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEAntiStatusListener_nativeOnStatusChanged(JNIEnv *env, jobject thiz, jstring status, jlong thisCallback, jboolean isRollback) {
    begin("UEAntiStatusListener", "nativeOnStatusChanged");
    print_string(env, 1, "status", status);
    print_long(env, 0, "thisCallback", thisCallback);
    print_bool(env, 0, "isRollback", isRollback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEButtonClickListener_nativeOnFeedbackClick(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEButtonClickListener", "nativeOnFeedbackClick");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECancelPassLogoffListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring message) {
    begin("UECancelPassLogoffListener", "nativeOnResult");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECloudGameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong cppPtr) {
    begin("UECloudGameListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    print_long(env, 0, "cppPtr", cppPtr);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECommonCallbackWithJudge_nativeInvoke(JNIEnv *env, jobject thiz, jlong handle, jboolean isSuccess, jstring result) {
    begin("UECommonCallbackWithJudge", "nativeInvoke");
    print_long(env, 1, "handle", handle);
    print_bool(env, 0, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECookieStatusListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UECookieStatusListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECrashListener_nativeOnUploadFile(JNIEnv *env, jobject thiz, jstring result) {
    begin("UECrashListener", "nativeOnUploadFile");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECustomUIListener_nativeOnShowCustomUI(JNIEnv *env, jobject thiz) {
    begin("UECustomUIListener", "nativeOnShowCustomUI");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECustomUIUpgradeListener_nativeOnCustomDialog(JNIEnv *env, jobject thiz, jstring result) {
    begin("UECustomUIUpgradeListener", "nativeOnCustomDialog");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UECustomUIUpgradeListener_nativeOnDownloadUpdate(JNIEnv *env, jobject thiz, jstring result) {
    begin("UECustomUIUpgradeListener", "nativeOnDownloadUpdate");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeleteAccountListener_nativeOnDeleteAccount(JNIEnv *env, jobject thiz, jboolean success) {
    begin("UEDeleteAccountListener", "nativeOnDeleteAccount");
    print_bool(env, 1, "success", success);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeletePOIListener_nativeOnDeletePOI(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEDeletePOIListener", "nativeOnDeletePOI");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeviceIdListener_nativeDeviceIdCallback(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring json) {
    begin("UEDeviceIdListener", "nativeDeviceIdCallback");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "json", json);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDeviceStatusListener_nativeOnStatusChanged(JNIEnv *env, jobject thiz, jint riskLevel, jboolean hasEmulator, jstring msg, jlong thisCallback) {
    begin("UEDeviceStatusListener", "nativeOnStatusChanged");
    print_int(env, 1, "riskLevel", riskLevel);
    print_bool(env, 0, "hasEmulator", hasEmulator);
    print_string(env, 0, "msg", msg);
    print_long(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnStart(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnStart");
    print_int(env, 1, "taskId", taskId);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnProgress(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnProgress");
    print_int(env, 1, "taskId", taskId);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnPause(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnPause");
    print_int(env, 1, "taskId", taskId);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnCancel(JNIEnv *env, jclass clazz, jint taskId, jstring result) {
    begin("UEDownloaderListener", "nativeOnCancel");
    print_int(env, 1, "taskId", taskId);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEDownloaderListener_nativeOnComplete(JNIEnv *env, jclass clazz, jint taskId, jboolean isSuccess, jstring result) {
    begin("UEDownloaderListener", "nativeOnComplete");
    print_int(env, 1, "taskId", taskId);
    print_bool(env, 0, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEEmulatorListener_nativeOnEmulatorResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jboolean isEmulator, jstring result) {
    begin("UEEmulatorListener", "nativeOnEmulatorResult");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_bool(env, 0, "isEmulator", isEmulator);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEExitWebViewListener_nativeOnExitWebView(JNIEnv *env, jobject thiz) {
    begin("UEExitWebViewListener", "nativeOnExitWebView");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEExtActionListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result, jlong callback) {
    begin("UEExtActionListener", "nativeOnResult");
    print_string(env, 1, "result", result);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEExtraPayListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean isSuccess, jstring result) {
    begin("UEExtraPayListener", "nativeOnResult");
    print_bool(env, 1, "isSuccess", isSuccess);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGGPlayPointsListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEGGPlayPointsListener", "nativeOnResult");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGNAListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result, jstring message, jlong callback) {
    begin("UEGNAListener", "nativeOnResult");
    print_string(env, 1, "result", result);
    print_string(env, 0, "message", message);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetHistoryUsersListener_nativeOnGetHistoryUsers(JNIEnv *env, jobject thiz, jboolean success, jstring jsonStr) {
    begin("UEGetHistoryUsersListener", "nativeOnGetHistoryUsers");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "jsonStr", jsonStr);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetNearPOIListener_nativeOnGetNearPOI(JNIEnv *env, jobject thiz, jboolean success, jstring info) {
    begin("UEGetNearPOIListener", "nativeOnGetNearPOI");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "info", info);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetProtocolAddListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring msg, jlong callback) {
    begin("UEGetProtocolAddListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "msg", msg);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGetRealNameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong callback, jboolean isDirty) {
    begin("UEGetRealNameListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    print_long(env, 0, "callback", callback);
    print_bool(env, 0, "isDirty", isDirty);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGiftListener_nativeOnGetGift(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEGiftListener", "nativeOnGetGift");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEGuestReleaseListener_nativeOnGuestRelease(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEGuestReleaseListener", "nativeOnGuestRelease");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEHeadsetPluggedListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean isHeadsetPlugged, jlong callback) {
    begin("UEHeadsetPluggedListener", "nativeOnResult");
    print_bool(env, 1, "isHeadsetPlugged", isHeadsetPlugged);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEInitializeListener_nativeOnInitialize(JNIEnv *env, jobject thiz, jboolean succeed, jstring msg) {
    begin("UEInitializeListener", "nativeOnInitialize");
    print_bool(env, 1, "succeed", succeed);
    print_string(env, 0, "msg", msg);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEJudgeAgeGateListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring msg) {
    begin("UEJudgeAgeGateListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "msg", msg);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UELocalPushListener_nativeOnPushResult(JNIEnv *env, jobject thiz, jboolean success, jstring pushMessage, jstring tag, jlong callback) {
    begin("UELocalPushListener", "nativeOnPushResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "pushMessage", pushMessage);
    print_string(env, 0, "tag", tag);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UELocationListener_nativeOnGetLocation(JNIEnv *env, jobject thiz, jboolean succeed, jstring msg) {
    begin("UELocationListener", "nativeOnGetLocation");
    print_bool(env, 1, "succeed", succeed);
    print_string(env, 0, "msg", msg);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UELoginPanelCallback_nativeOnPanelClosed(JNIEnv *env, jobject thiz) {
    begin("UELoginPanelCallback", "nativeOnPanelClosed");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMinorLimitListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEMinorLimitListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMpaListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean result, jstring errorInfo, jlong callback) {
    begin("UEMpaListener", "nativeOnResult");
    print_bool(env, 1, "result", result);
    print_string(env, 0, "errorInfo", errorInfo);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMpaSetAddrListener_nativeOnFinish(JNIEnv *env, jobject thiz, jboolean result, jstring errorCode, jstring errorMsg, jlong callback) {
    begin("UEMpaSetAddrListener", "nativeOnFinish");
    print_bool(env, 1, "result", result);
    print_string(env, 0, "errorCode", errorCode);
    print_string(env, 0, "errorMsg", errorMsg);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelAccountListener_nativeOnLoginSuc(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEMultiChannelAccountListener", "nativeOnLoginSuc");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelAccountListener_nativeOnLogout(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEMultiChannelAccountListener", "nativeOnLogout");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelExitListener_nativeOnExitGame(JNIEnv *env, jobject thiz, jboolean isSdkHandle) {
    begin("UEMultiChannelExitListener", "nativeOnExitGame");
    print_bool(env, 1, "isSdkHandle", isSdkHandle);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiChannelExitListener_nativeOnShowCustomExitUI(JNIEnv *env, jobject thiz) {
    begin("UEMultiChannelExitListener", "nativeOnShowCustomExitUI");
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEMultiRealNameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEMultiRealNameListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UENewVoiceUploadListener_nativeOnComplete(JNIEnv *env, jobject thiz, jboolean success, jstring url, jstring path) {
    begin("UENewVoiceUploadListener", "nativeOnComplete");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "url", url);
    print_string(env, 0, "path", path);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UENoticeListener_nativeFetchNotice(JNIEnv *env, jobject thiz, jboolean succeed, jstring url) {
    begin("UENoticeListener", "nativeFetchNotice");
    print_bool(env, 1, "succeed", succeed);
    print_string(env, 0, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEOpenAppListener_nativeInvoke(JNIEnv *env, jobject thiz, jlong handle, jboolean result, jstring message) {
    begin("UEOpenAppListener", "nativeInvoke");
    print_long(env, 1, "handle", handle);
    print_bool(env, 0, "result", result);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPlayNewVoiceListener_nativePlayVoiceStart(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEPlayNewVoiceListener", "nativePlayVoiceStart");
    print_string(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPlayNewVoiceListener_nativePlayVoiceError(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEPlayNewVoiceListener", "nativePlayVoiceError");
    print_string(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPlayNewVoiceListener_nativePlayVoiceComplete(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEPlayNewVoiceListener", "nativePlayVoiceComplete");
    print_string(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPurchaseBuyListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEPurchaseBuyListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPurchaseQueryListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEPurchaseQueryListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEPushListener_nativeOnReceivedPush(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEPushListener", "nativeOnReceivedPush");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEQRAuthLoginListener_nativeOnLogin(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEQRAuthLoginListener", "nativeOnLogin");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEQueryBindInfoListener_nativeOnQueryBindInfo(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEQueryBindInfoListener", "nativeOnQueryBindInfo");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEQueryProductInfoListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEQueryProductInfoListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSettingUpdate(JNIEnv *env, jobject thiz, jlong callback) {
    begin("UERTCListener", "nativeOnSettingUpdate");
    print_long(env, 1, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSelfJoinResult(JNIEnv *env, jobject thiz, jboolean state, jint elapsed, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnSelfJoinResult");
    print_bool(env, 1, "state", state);
    print_int(env, 0, "elapsed", elapsed);
    print_string(env, 0, "roomId", roomId);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnUserJoined(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnUserJoined");
    print_string(env, 1, "userId", userId);
    print_string(env, 0, "roomId", roomId);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSelfLeaveRoom(JNIEnv *env, jobject thiz, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnSelfLeaveRoom");
    print_string(env, 1, "roomId", roomId);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnUserLeave(JNIEnv *env, jobject thiz, jstring userId, jint reason, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnUserLeave");
    print_string(env, 1, "userId", userId);
    print_int(env, 0, "reason", reason);
    print_string(env, 0, "roomId", roomId);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnMicrophoneEnabled(JNIEnv *env, jobject thiz, jstring userId, jboolean enabled, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnMicrophoneEnabled");
    print_string(env, 1, "userId", userId);
    print_bool(env, 0, "enabled", enabled);
    print_string(env, 0, "roomId", roomId);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnAudioSendEnabled(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jboolean enabled, jlong callback) {
    begin("UERTCListener", "nativeOnAudioSendEnabled");
    print_string(env, 1, "userId", userId);
    print_string(env, 0, "roomId", roomId);
    print_bool(env, 0, "enabled", enabled);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnSpeakerphoneEnabled(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jboolean enabled, jlong callback) {
    begin("UERTCListener", "nativeOnSpeakerphoneEnabled");
    print_string(env, 1, "userId", userId);
    print_string(env, 0, "roomId", roomId);
    print_bool(env, 0, "enabled", enabled);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnNetworkQuality(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jint upQuality, jint downQuality, jlong callback) {
    begin("UERTCListener", "nativeOnNetworkQuality");
    print_string(env, 1, "userId", userId);
    print_string(env, 0, "roomId", roomId);
    print_int(env, 0, "upQuality", upQuality);
    print_int(env, 0, "downQuality", downQuality);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnAudioVolumeIndication(JNIEnv *env, jobject thiz, jstring userId, jstring roomId, jlong callback) {
    begin("UERTCListener", "nativeOnAudioVolumeIndication");
    print_string(env, 1, "userId", userId);
    print_string(env, 0, "roomId", roomId);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnConnectionStateChanged(JNIEnv *env, jobject thiz, jint state, jlong callback) {
    begin("UERTCListener", "nativeOnConnectionStateChanged");
    print_int(env, 1, "state", state);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERTCListener_nativeOnMicrophoneGranted(JNIEnv *env, jobject thiz, jboolean state, jlong callback) {
    begin("UERTCListener", "nativeOnMicrophoneGranted");
    print_bool(env, 1, "state", state);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEReadContentListener_nativeOnReadComplete(JNIEnv *env, jobject thiz, jboolean success, jstring content) {
    begin("UEReadContentListener", "nativeOnReadComplete");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "content", content);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERealNameListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UERealNameListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERecordAudioListener_nativeOnStateUpdate(JNIEnv *env, jobject thiz, jint status, jint errCode, jstring message, jstring localPath) {
    begin("UERecordAudioListener", "nativeOnStateUpdate");
    print_int(env, 1, "status", status);
    print_int(env, 0, "errCode", errCode);
    print_string(env, 0, "message", message);
    print_string(env, 0, "localPath", localPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERecordAudioListener_nativeOnProgressUpdate(JNIEnv *env, jobject thiz, jlong elapsed, jlong total, jstring status) {
    begin("UERecordAudioListener", "nativeOnProgressUpdate");
    print_long(env, 1, "elapsed", elapsed);
    print_long(env, 0, "total", total);
    print_string(env, 0, "status", status);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEReportPOIListener_nativeOnReportPOI(JNIEnv *env, jobject thiz, jboolean success, jstring info) {
    begin("UEReportPOIListener", "nativeOnReportPOI");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "info", info);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UERoleListListener_nativeOnGetRole(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UERoleListListener", "nativeOnGetRole");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESaveImageListener_nativeOnSaveResult(JNIEnv *env, jobject thiz, jboolean success, jlong callback, jboolean isValid) {
    begin("UESaveImageListener", "nativeOnSaveResult");
    print_bool(env, 1, "success", success);
    print_long(env, 0, "callback", callback);
    print_bool(env, 0, "isValid", isValid);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESaveImageListenerV2_nativeOnSaveResult(JNIEnv *env, jobject thiz, jboolean success, jstring path, jlong callback, jboolean isValid) {
    begin("UESaveImageListenerV2", "nativeOnSaveResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "path", path);
    print_long(env, 0, "callback", callback);
    print_bool(env, 0, "isValid", isValid);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEScanAuthLoginListener_nativeOnLogin(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEScanAuthLoginListener", "nativeOnLogin");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEScanQRCodeListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEScanQRCodeListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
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
    print_bool(env, 1, "result", result);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnGoogleSignCallback(JNIEnv *env, jobject thiz, jboolean result, jstring msg, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnGoogleSignCallback");
    print_bool(env, 1, "result", result);
    print_string(env, 0, "msg", msg);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnGetSeamlessLoginAccounts(JNIEnv *env, jobject thiz, jboolean result, jstring msg, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnGetSeamlessLoginAccounts");
    print_bool(env, 1, "result", result);
    print_string(env, 0, "msg", msg);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UESeamlessLoginAccountsListener_nativeOnSeamlessLogin(JNIEnv *env, jobject thiz, jboolean result, jstring msg, jlong callback) {
    begin("UESeamlessLoginAccountsListener", "nativeOnSeamlessLogin");
    print_bool(env, 1, "result", result);
    print_string(env, 0, "msg", msg);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEServerListListener_nativeOnGetServer(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEServerListListener", "nativeOnGetServer");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEServerRoleListListener_nativeOnGetServerAndRole(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEServerRoleListListener", "nativeOnGetServerAndRole");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEShareListener_nativeOnShareResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEShareListener", "nativeOnShareResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UETaskProgressListener_nativeOnBegin(JNIEnv *env, jobject thiz, jlong handle, jint code, jstring message) {
    begin("UETaskProgressListener", "nativeOnBegin");
    print_long(env, 1, "handle", handle);
    print_int(env, 0, "code", code);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UETaskProgressListener_nativeOnProgress(JNIEnv *env, jobject thiz, jlong handle, jint code, jstring message) {
    begin("UETaskProgressListener", "nativeOnProgress");
    print_long(env, 1, "handle", handle);
    print_int(env, 0, "code", code);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UETaskProgressListener_nativeOnEnd(JNIEnv *env, jobject thiz, jlong handle, jint code, jstring message) {
    begin("UETaskProgressListener", "nativeOnEnd");
    print_long(env, 1, "handle", handle);
    print_int(env, 0, "code", code);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEThermalStatusListener_nativeOnStatusChanged(JNIEnv *env, jobject thiz, jint status, jlong thisCallback) {
    begin("UEThermalStatusListener", "nativeOnStatusChanged");
    print_int(env, 1, "status", status);
    print_long(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUGListener_nativeOnDeepLink(JNIEnv *env, jobject thiz, jstring url) {
    begin("UEUGListener", "nativeOnDeepLink");
    print_string(env, 1, "url", url);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpdateGuideListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jboolean needUpdate, jlong thisCallback) {
    begin("UEUpdateGuideListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_bool(env, 0, "needUpdate", needUpdate);
    print_long(env, 0, "thisCallback", thisCallback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnDownloadFinished(JNIEnv *env, jobject thiz, jlong handle, jstring apkPath) {
    begin("UEUpgradeForRoleCallBack", "nativeOnDownloadFinished");
    print_long(env, 1, "handle", handle);
    print_string(env, 0, "apkPath", apkPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnHotUpdateInstalled(JNIEnv *env, jobject thiz, jlong handle) {
    begin("UEUpgradeForRoleCallBack", "nativeOnHotUpdateInstalled");
    print_long(env, 1, "handle", handle);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnPrepareToDownload(JNIEnv *env, jobject thiz, jlong handle, jboolean result, jlong requireDiskSpace, jlong freeDiskSpace) {
    begin("UEUpgradeForRoleCallBack", "nativeOnPrepareToDownload");
    print_long(env, 1, "handle", handle);
    print_bool(env, 0, "result", result);
    print_long(env, 0, "requireDiskSpace", requireDiskSpace);
    print_long(env, 0, "freeDiskSpace", freeDiskSpace);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnPrepareToHotUpdateInstall(JNIEnv *env, jobject thiz, jlong handle, jint willHotUpdationNumber, jlong requireDiskSpace) {
    begin("UEUpgradeForRoleCallBack", "nativeOnPrepareToHotUpdateInstall");
    print_long(env, 1, "handle", handle);
    print_int(env, 0, "willHotUpdationNumber", willHotUpdationNumber);
    print_long(env, 0, "requireDiskSpace", requireDiskSpace);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnPrepareToSynthesize(JNIEnv *env, jobject thiz, jlong handle, jlong freeDiskSpace) {
    begin("UEUpgradeForRoleCallBack", "nativeOnPrepareToSynthesize");
    print_long(env, 1, "handle", handle);
    print_long(env, 0, "freeDiskSpace", freeDiskSpace);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnReadyToOverwriteInstall(JNIEnv *env, jobject thiz, jlong handle, jstring apkPath) {
    begin("UEUpgradeForRoleCallBack", "nativeOnReadyToOverwriteInstall");
    print_long(env, 1, "handle", handle);
    print_string(env, 0, "apkPath", apkPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnSynthesizeFinished(JNIEnv *env, jobject thiz, jlong handle, jstring apkPath) {
    begin("UEUpgradeForRoleCallBack", "nativeOnSynthesizeFinished");
    print_long(env, 1, "handle", handle);
    print_string(env, 0, "apkPath", apkPath);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnTaskStart(JNIEnv *env, jobject thiz, jlong handle) {
    begin("UEUpgradeForRoleCallBack", "nativeOnTaskStart");
    print_long(env, 1, "handle", handle);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeForRoleCallBack_nativeOnTaskStop(JNIEnv *env, jobject thiz, jlong handle, jint state, jstring resServer, jint stateValue, jstring res) {
    begin("UEUpgradeForRoleCallBack", "nativeOnTaskStop");
    print_long(env, 1, "handle", handle);
    print_int(env, 0, "state", state);
    print_string(env, 0, "resServer", resServer);
    print_int(env, 0, "stateValue", stateValue);
    print_string(env, 0, "res", res);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUpgradeListener_nativeOnReceivedUpgrade(JNIEnv *env, jobject thiz, jboolean hasUpgrade, jstring response) {
    begin("UEUpgradeListener", "nativeOnReceivedUpgrade");
    print_bool(env, 1, "hasUpgrade", hasUpgrade);
    print_string(env, 0, "response", response);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUploadLogListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jint code) {
    begin("UEUploadLogListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_int(env, 0, "code", code);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEUserCenterListener_nativeOnUserCenter(JNIEnv *env, jobject thiz, jboolean success, jstring response) {
    begin("UEUserCenterListener", "nativeOnUserCenter");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "response", response);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEVoiceDownloadListener_nativeOnComplete(JNIEnv *env, jobject thiz, jboolean success, jstring filePath, jstring message) {
    begin("UEVoiceDownloadListener", "nativeOnComplete");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "filePath", filePath);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEWebViewListener_nativeOnEvent(JNIEnv *env, jobject thiz, jint eventId, jstring message) {
    begin("UEWebViewListener", "nativeOnEvent");
    print_int(env, 1, "eventId", eventId);
    print_string(env, 0, "message", message);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongNoticeStateListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong callback) {
    begin("UEZlongNoticeStateListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongOOAPListener_nativeOnResult(JNIEnv *env, jobject thiz, jstring result) {
    begin("UEZlongOOAPListener", "nativeOnResult");
    print_string(env, 1, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongOpenBBSListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result, jlong callback) {
    begin("UEZlongOpenBBSListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    print_long(env, 0, "callback", callback);
    end();
}

JNIEXPORT void JNICALL Java_com_evrivel_ue4_UEZlongQRLoginPCListener_nativeOnResult(JNIEnv *env, jobject thiz, jboolean success, jstring result) {
    begin("UEZlongQRLoginPCListener", "nativeOnResult");
    print_bool(env, 1, "success", success);
    print_string(env, 0, "result", result);
    end();
}

JNIEXPORT void JNICALL Java_com_lannorio_multiplechannel_MultiChannelAgent_nativeMessiMethodCallback(JNIEnv *env, jobject thiz, jstring methodName, jstring param) {
    begin("MultiChannelAgent", "nativeMessiMethodCallback");
    print_string(env, 1, "methodName", methodName);
    print_string(env, 0, "param", param);
    end();
}
