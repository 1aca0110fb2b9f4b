/*
 * Wraps a TTAccountInternalService behind ITTAccountInternalApi, reporting each call to the
 * wrapped service's moduleApiMonitor before forwarding it with the same arguments and returning
 * its result. The descriptor strings passed to onProxyApiEnter are hard-coded, so renaming a
 * method, parameter type or class means updating them by hand.
 */
package com.bytedance.ttgame.sdk.module.account;

import android.content.Context;

import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;

public class Proxy__TTAccountInternalService implements ITTAccountInternalApi {

    /**
     * Created eagerly with the wrapper, so each wrapper holds its own service instance.
     */
    private TTAccountInternalService proxy = new TTAccountInternalService();

    /**
     * Hands out the inner service directly, and calls through it bypass onProxyApiEnter.
     */
    public ITTAccountInternalApi getProxy() {
        return proxy;
    }

    @Override
    public TTUserInfo getTTUserInfo() {
        // The last argument names the fully qualified return type TTUserInfo, and the empty array
        // records that the method takes no parameters.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi", "com.bytedance.ttgame.sdk.module.account.TTAccountInternalService", "getTTUserInfo", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo");
        return proxy.getTTUserInfo();
    }

    @Override
    public void initAuthService(Context context) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi", "com.bytedance.ttgame.sdk.module.account.TTAccountInternalService", "initAuthService", new String[]{"android.content.Context"}, "void");
        proxy.initAuthService(context);
    }

    @Override
    public void initSpManager(Context context) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi", "com.bytedance.ttgame.sdk.module.account.TTAccountInternalService", "initSpManager", new String[]{"android.content.Context"}, "void");
        proxy.initSpManager(context);
    }

    @Override
    public void setTTUserInfo(TTUserInfo info) {
        // Parameter types are listed by fully qualified name, in declaration order.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi", "com.bytedance.ttgame.sdk.module.account.TTAccountInternalService", "setTTUserInfo", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo"}, "void");
        proxy.setTTUserInfo(info);
    }
}
