/*
 * Wraps a LineAuthorizeService so that every IThirdAuthorizeService call made on this class is
 * first reported with onProxyApiEnter on the wrapped service's moduleApiMonitor. The call is then
 * forwarded with the same arguments. For init, sendAuth and isParamsConfigured the wrapped class
 * also calls onApiEnter itself. One call through this wrapper therefore leaves two monitor
 * entries: the proxy entry first, then the implementation entry. init has to go through the
 * wrapper before sendAuth can return a handler, because the wrapped service obtains its
 * LineService only in init.
 */
package com.bytedance.ttgame.sdk.module.account.platform.line;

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
 * Every method passes the same module key, interface name and implementation class name; only the
 * method name, parameter type list and return type name change.
 */
public class Proxy__LineAuthorizeService implements IThirdAuthorizeService {
  /**
   * Created with the wrapper and never replaced, so the LineService fetched by init belongs to
   * this one instance, and another wrapper's instance starts with a null lineService.
   */
  private LineAuthorizeService proxy = new LineAuthorizeService();

  /**
   * Gives out the wrapped instance; calls on it still record onApiEnter for the overridden methods
   * but skip the onProxyApiEnter entry.
   */
  public IThirdAuthorizeService getProxy() {
    return proxy;
  }

  @Override
  public Map getAuthExtraParams() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "getAuthExtraParams", new String[]{}, "java.util.Map");
    return proxy.getAuthExtraParams();
  }

  @Override
  public Bundle getData() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "getData", new String[]{}, "android.os.Bundle");
    return proxy.getData();
  }

  @Override
  public void getLoggedInUserFriends(boolean invite, ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "getLoggedInUserFriends", new String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // Nothing is returned, so any outcome is delivered only through the callback.
    proxy.getLoggedInUserFriends(invite, callback);
  }

  @Override
  public Map getThirdExtraInfo() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "getThirdExtraInfo", new String[]{}, "java.util.Map");
    return proxy.getThirdExtraInfo();
  }

  @Override
  public HashMap getUserInfo() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "getUserInfo", new String[]{}, "java.util.HashMap");
    // The return type string names java.util.HashMap to match the raw HashMap this override
    // declares.
    return proxy.getUserInfo();
  }

  @Override
  public void init(Context context) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
    // Reaches LineAuthorizeService.init, which sets the Platform.Line values and, when the
    // platform id is non-empty, prepares the LineService.
    proxy.init(context);
  }

  @Override
  public boolean isAppInstalledAndSupportAuthorization(Activity activity) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
    return proxy.isAppInstalledAndSupportAuthorization(activity);
  }

  @Override
  public boolean isParamsConfigured() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
    // Through the wrapper this records a proxy entry, then the wrapped class records its own entry
    // before the platform id is checked.
    return proxy.isParamsConfigured();
  }

  @Override
  public boolean isPassportPlatform() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "isPassportPlatform", new String[]{}, "boolean");
    return proxy.isPassportPlatform();
  }

  @Override
  public boolean isSupportQuickLogin(Activity activity) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "isSupportQuickLogin", new String[]{"android.app.Activity"}, "boolean");
    return proxy.isSupportQuickLogin(activity);
  }

  @Override
  public void onDestroy() {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "onDestroy", new String[]{}, "void");
    proxy.onDestroy();
  }

  @Override
  public ActivityResultHandler sendAuth(Activity activity, Map extraParams,
      AuthorizeCallback authorizeCallback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
    // Returns null when the wrapped service has no LineService, so callers must check the handler
    // before using it.
    return proxy.sendAuth(activity, extraParams, authorizeCallback);
  }

  @Override
  public void sendCode(String authCode, ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "sendCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // Any handling of the code is left to the wrapped service; this wrapper adds only the monitor
    // entry.
    proxy.sendCode(authCode, callback);
  }

  @Override
  public void setAuthExtraParams(HashMap extraParams) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "setAuthExtraParams", new String[]{"java.util.HashMap"}, "void");
    // The raw HashMap is reported as java.util.HashMap and forwarded as the same reference.
    proxy.setAuthExtraParams(extraParams);
  }
}
