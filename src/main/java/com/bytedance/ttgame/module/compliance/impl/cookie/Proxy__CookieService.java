/*
 * Forwards the two cookie-switch calls to a wrapped CookieService, first recording each call as a
 * proxy entry on that service's moduleApiMonitor. getProxy hands out the wrapped service, and
 * calls made on it skip that proxy record.
 */
package com.bytedance.ttgame.module.compliance.impl.cookie;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.compliance.api.cookie.ICookieService;

public class Proxy__CookieService implements ICookieService {

    private CookieService proxy = new CookieService();

    public ICookieService getProxy() {
        return proxy;
    }

    @Override
    public void modifyCookieSwitchStatus(boolean status, ICallback callback) {
        // Status and callback are passed on unchanged; since the method returns nothing, any reply
        // reaches the caller only through the callback.
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:cookie", ICookieService.class.getName(), CookieService.class.getName(), "modifyCookieSwitchStatus", new String[]{"boolean", ICallback.class.getName()}, "void");
        proxy.modifyCookieSwitchStatus(status, callback);
    }

    @Override
    public void queryCookieSwitchStatus(ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:cookie", ICookieService.class.getName(), CookieService.class.getName(), "queryCookieSwitchStatus", new String[]{ICallback.class.getName()}, "void");
        proxy.queryCookieSwitchStatus(callback);
    }
}
