/*
 * Wraps an AppLogTransferService behind IAppLogTransfer. Each call first reports its entry to the
 * wrapped service's moduleApiMonitor, naming the module, interface, implementation class, method,
 * parameter types and return type, and then delegates with the same arguments.
 */
package com.bytedance.ttgame.sdk.module.account;

import com.bytedance.ttgame.module.account.toutiao.account.api.IAppLogTransfer;

public class Proxy__AppLogTransferService implements IAppLogTransfer {

    private AppLogTransferService proxy = new AppLogTransferService();

    /**
     * Returns the wrapped instance itself, so calls made through it skip the monitor report.
     */
    public IAppLogTransfer getProxy() {
        return proxy;
    }

    @Override
    public void sendSwitchLoginBegin() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.IAppLogTransfer", "com.bytedance.ttgame.sdk.module.account.AppLogTransferService", "sendSwitchLoginBegin", new String[]{}, "void");
        proxy.sendSwitchLoginBegin();
    }

    @Override
    public void sendSwitchLoginCheckResult(boolean checkResult) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.IAppLogTransfer", "com.bytedance.ttgame.sdk.module.account.AppLogTransferService", "sendSwitchLoginCheckResult", new String[]{"boolean"}, "void");
        proxy.sendSwitchLoginCheckResult(checkResult);
    }
}
