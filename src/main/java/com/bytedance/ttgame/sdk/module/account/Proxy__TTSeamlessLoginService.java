/*
 * Wraps a TTSeamlessLoginService behind ITTSeamlessLoginService. Each of its five methods reports
 * its entry to the wrapped service's moduleApiMonitor, giving the module, interface,
 * implementation class, method name, parameter type names and return type, and then forwards the
 * call unchanged. Callbacks use the raw IAccountCallback type, so no generic result type is
 * checked at compile time here.
 */
package com.bytedance.ttgame.sdk.module.account;

import android.app.Activity;

import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo;
import com.bytedance.ttgame.sdk.module.account.api.ITTSeamlessLoginService;

public class Proxy__TTSeamlessLoginService implements ITTSeamlessLoginService {

    private TTSeamlessLoginService proxy = new TTSeamlessLoginService();

    /**
     * Returns the inner service, and calls made through it skip the monitor report.
     */
    public ITTSeamlessLoginService getProxy() {
        return proxy;
    }

    @Override
    public void getSeamlessLoginAccounts(Activity activity, IAccountCallback callback) {
        // Parameter types are recorded as IAccountCallback without a type argument, matching the
        // erased signature.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTSeamlessLoginService", "com.bytedance.ttgame.sdk.module.account.TTSeamlessLoginService", "getSeamlessLoginAccounts", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.getSeamlessLoginAccounts(activity, callback);
    }

    @Override
    public boolean isSeamlessLoginEnabled() {
        // The monitor call runs before the delegate, so an entry is recorded even if
        // isSeamlessLoginEnabled throws.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTSeamlessLoginService", "com.bytedance.ttgame.sdk.module.account.TTSeamlessLoginService", "isSeamlessLoginEnabled", new String[]{}, "boolean");
        return proxy.isSeamlessLoginEnabled();
    }

    @Override
    public void linkSeamlessAccount(Activity activity, IAccountCallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTSeamlessLoginService", "com.bytedance.ttgame.sdk.module.account.TTSeamlessLoginService", "linkSeamlessAccount", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.linkSeamlessAccount(activity, callback);
    }

    @Override
    public void seamlessLogin(SeamlessLoginInfo info, IAccountCallback callback) {
        // The SeamlessLoginInfo is passed on as received, and this layer neither validates nor
        // copies it.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTSeamlessLoginService", "com.bytedance.ttgame.sdk.module.account.TTSeamlessLoginService", "seamlessLogin", new String[]{"com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.seamlessLogin(info, callback);
    }

    @Override
    public void unlinkSeamlessAccount(Activity activity, SeamlessUnlinkInfo info, IAccountCallback callback) {
        // Three parameter type names are listed, in the same order as the forwarded arguments
        // activity, info and callback.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTSeamlessLoginService", "com.bytedance.ttgame.sdk.module.account.TTSeamlessLoginService", "unlinkSeamlessAccount", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.unlinkSeamlessAccount(activity, info, callback);
    }
}
