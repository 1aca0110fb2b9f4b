/*
 * Wraps a GooglePlayAuthorizeService so that every IThirdAuthorizeService call made on this class
 * is first reported to that service's moduleApiMonitor and then forwarded unchanged to it. Each
 * method takes the same two steps in the same order. First an onProxyApiEnter call describes the
 * module, the interface, the implementing class, the method name, its parameter type names and its
 * return type name. Then the delegate call runs and its result, if any, is returned as is. The
 * only state is the wrapped instance, which the wrapper creates itself and keeps for its whole
 * life.
 */
package com.bytedance.ttgame.sdk.module.account.platform.google_play;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers that hold this object through IThirdAuthorizeService get reported calls, while callers
 * that use getProxy get the bare implementation.
 */
public class Proxy__GooglePlayAuthorizeService implements IThirdAuthorizeService {
  /**
   * Created eagerly with the wrapper, so each wrapper holds its own GooglePlayAuthorizeService
   * instance, whose moduleApiMonitor field is read on every call below.
   */
  private GooglePlayAuthorizeService proxy = new GooglePlayAuthorizeService();

  /**
   * Returns the wrapped instance itself, so calls made on the result skip the onProxyApiEnter
   * reporting done by the methods of this class.
   */
  public IThirdAuthorizeService getProxy() {
    return proxy;
  }

  @Override
  public Map getAuthExtraParams() {
    // The arguments are plain strings: the module key, the interface and implementation class
    // names, the method name, an empty array because this method takes no parameters, and the
    // return type name. They have to be kept in step with the signature by hand if it changes.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "getAuthExtraParams", new String[]{}, "java.util.Map");
    return proxy.getAuthExtraParams();
  }

  @Override
  public Bundle getData() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "getData", new String[]{}, "android.os.Bundle");
    return proxy.getData();
  }

  @Override
  public void getLoggedInUserFriends(boolean invite, ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "getLoggedInUserFriends", new String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // Nothing is returned, so any outcome reaches the caller only through the callback handed on
    // here.
    proxy.getLoggedInUserFriends(invite, callback);
  }

  @Override
  public Map getThirdExtraInfo() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "getThirdExtraInfo", new String[]{}, "java.util.Map");
    return proxy.getThirdExtraInfo();
  }

  @Override
  public HashMap getUserInfo() {
    // The return type string names java.util.HashMap, matching the raw HashMap this override
    // declares rather than Map.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "getUserInfo", new String[]{}, "java.util.HashMap");
    return proxy.getUserInfo();
  }

  @Override
  public void init(Context context) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
    // The monitor is notified before init runs, so the entry is recorded even if init then throws.
    proxy.init(context);
  }

  @Override
  public boolean isAppInstalledAndSupportAuthorization(Activity activity) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
    return proxy.isAppInstalledAndSupportAuthorization(activity);
  }

  @Override
  public boolean isParamsConfigured() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
    return proxy.isParamsConfigured();
  }

  @Override
  public boolean isPassportPlatform() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "isPassportPlatform", new String[]{}, "boolean");
    return proxy.isPassportPlatform();
  }

  @Override
  public boolean isSupportQuickLogin(Activity activity) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "isSupportQuickLogin", new String[]{"android.app.Activity"}, "boolean");
    return proxy.isSupportQuickLogin(activity);
  }

  @Override
  public void onDestroy() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "onDestroy", new String[]{}, "void");
    proxy.onDestroy();
  }

  @Override
  public ActivityResultHandler sendAuth(Activity activity, Map extraParams,
      AuthorizeCallback authorizeCallback) {
    // The parameter type strings list the three parameters in declaration order, and the raw Map
    // is reported as java.util.Map.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
    // The extra parameter map is passed on as the same reference, not a copy.
    return proxy.sendAuth(activity, extraParams, authorizeCallback);
  }

  @Override
  public void sendCode(String authCode, ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "sendCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // The auth code is forwarded without any check, so a null or empty code reaches the wrapped
    // service as it is.
    proxy.sendCode(authCode, callback);
  }

  @Override
  public void setAuthExtraParams(HashMap extraParams) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlayAuthorizeService", "setAuthExtraParams", new String[]{"java.util.HashMap"}, "void");
    // Reported with the parameter type java.util.HashMap, then handed to the wrapped service as
    // the same map reference.
    proxy.setAuthExtraParams(extraParams);
  }
}
