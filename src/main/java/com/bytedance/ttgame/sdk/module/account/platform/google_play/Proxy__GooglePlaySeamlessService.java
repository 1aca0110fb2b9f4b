/*
 * Wraps a GooglePlaySeamlessService so that each IThirdSeamlessService call is first reported
 * through the wrapped service's moduleApiMonitor.onProxyApiEnter and then forwarded with the same
 * arguments. getProxy hands out the wrapped instance, and calls made on it are not reported here.
 */
package com.bytedance.ttgame.sdk.module.account.platform.google_play;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService;

public class Proxy__GooglePlaySeamlessService implements IThirdSeamlessService {
  private GooglePlaySeamlessService proxy = new GooglePlaySeamlessService();

  public IThirdSeamlessService getProxy() {
    return proxy;
  }

  @Override
  public void getSessionId(Activity activity, ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlaySeamlessService", "getSessionId", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // Both methods return nothing, so any result comes back only through the supplied callback.
    proxy.getSessionId(activity, callback);
  }

  @Override
  public void isAuthenticated(Activity activity, ICallback callback) {
    proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google_play", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService", "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlaySeamlessService", "isAuthenticated", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    // The reported parameter types list Activity and ICallback in declaration order, matching this
    // signature.
    proxy.isAuthenticated(activity, callback);
  }
}
