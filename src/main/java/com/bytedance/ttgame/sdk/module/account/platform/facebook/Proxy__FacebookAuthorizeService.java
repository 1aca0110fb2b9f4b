/*
 * Wraps a FacebookAuthorizeService that it creates itself and exposes it under the same interface.
 * Each method first reports a proxy-entry event to the wrapped instance's moduleApiMonitor, naming
 * the module, interface, wrapped class, method, parameter types and return type. It then forwards
 * its arguments unchanged and returns the wrapped result as is. For init, sendAuth and
 * isParamsConfigured the wrapped method also reports its own entry, so one call through the proxy
 * records both a proxy event and an API event.
 */
package com.bytedance.ttgame.sdk.module.account.platform.facebook;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

import java.util.Map;

public class Proxy__FacebookAuthorizeService implements IThirdAuthorizeService {

  /**
   * Created once in the constructor and never reassigned, so every call through one proxy shares a
   * single service instance, its monitor and its facebookService state.
   */
  private FacebookAuthorizeService proxy;

  public Proxy__FacebookAuthorizeService() {
    this.proxy = new FacebookAuthorizeService();
  }

  /**
   * Returns the wrapped instance itself; calls made on it directly skip the proxy-entry reports.
   */
  public IThirdAuthorizeService getProxy() {
    return this.proxy;
  }

  @Override
  public Map getAuthExtraParams() {
    // The descriptor strings give fully qualified type names, with an empty parameter array
    // because this method takes no arguments.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getAuthExtraParams", new java.lang.String[]{}, "java.util.Map");
    return proxy.getAuthExtraParams();
  }

  @Override
  public android.os.Bundle getData() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getData", new java.lang.String[]{}, "android.os.Bundle");
    return proxy.getData();
  }

  @Override
  public void getLoggedInUserFriends(boolean flag, com.bytedance.ttgame.framework.module.callback.ICallback callback) {
    // The primitive parameter is described as "boolean" and the callback by its fully qualified
    // type name.
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getLoggedInUserFriends", new java.lang.String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    proxy.getLoggedInUserFriends(flag, callback);
  }

  @Override
  public Map getThirdExtraInfo() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getThirdExtraInfo", new java.lang.String[]{}, "java.util.Map");
    // The map comes back from the wrapped call as is; the proxy adds nothing to it.
    return proxy.getThirdExtraInfo();
  }

  @Override
  public java.util.HashMap getUserInfo() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getUserInfo", new java.lang.String[]{}, "java.util.HashMap");
    return proxy.getUserInfo();
  }

  @Override
  public void init(android.content.Context context) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "init", new java.lang.String[]{"android.content.Context"}, "void");
    // Only the proxy-entry report happens here; platform registration and SDK setup are done by
    // the wrapped init, which also reports its own entry.
    proxy.init(context);
  }

  @Override
  public boolean isAppInstalledAndSupportAuthorization(android.app.Activity activity) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isAppInstalledAndSupportAuthorization", new java.lang.String[]{"android.app.Activity"}, "boolean");
    // Whatever the wrapped check answers is returned unchanged; the proxy adds no logic of its
    // own.
    return proxy.isAppInstalledAndSupportAuthorization(activity);
  }

  @Override
  public boolean isParamsConfigured() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isParamsConfigured", new java.lang.String[]{}, "boolean");
    // The result comes straight from the wrapped check of Platform.Facebook's id, after both a
    // proxy event and an API event are recorded.
    return proxy.isParamsConfigured();
  }

  @Override
  public boolean isPassportPlatform() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isPassportPlatform", new java.lang.String[]{}, "boolean");
    return proxy.isPassportPlatform();
  }

  @Override
  public boolean isSupportQuickLogin(android.app.Activity activity) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isSupportQuickLogin", new java.lang.String[]{"android.app.Activity"}, "boolean");
    // Forwarded with the same activity; the answer is returned unchanged.
    return proxy.isSupportQuickLogin(activity);
  }

  @Override
  public void onDestroy() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "onDestroy", new java.lang.String[]{}, "void");
    // Forwarded after the report; the proxy holds no resources of its own to release.
    proxy.onDestroy();
  }

  @Override
  public com.bytedance.sdk.account.platform.base.ActivityResultHandler sendAuth(android.app.Activity activity, Map map, AuthorizeCallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "sendAuth", new java.lang.String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
    // A null return passes through unchanged, so callers must handle the wrapped method's null
    // cases: service not set up, or the login call threw.
    return proxy.sendAuth(activity, map, callback);
  }

  @Override
  public void sendCode(String target, com.bytedance.ttgame.framework.module.callback.ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "sendCode", new java.lang.String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // Both the target string and the callback are handed over untouched.
    proxy.sendCode(target, callback);
  }

  @Override
  public void setAuthExtraParams(java.util.HashMap params) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "setAuthExtraParams", new java.lang.String[]{"java.util.HashMap"}, "void");
    // Uses the raw HashMap type and passes the same map reference along.
    proxy.setAuthExtraParams(params);
  }

}
