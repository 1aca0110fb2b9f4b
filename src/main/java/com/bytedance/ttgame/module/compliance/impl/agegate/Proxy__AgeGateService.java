/*
 * Wraps one AgeGateService, so a call made through the proxy is recorded twice. The first record
 * is a proxy entry made with onProxyApiEnter on the wrapped service's monitor; the second is the
 * normal entry the wrapped method makes with onApiEnter. Arguments and return values pass through
 * unchanged, and each method reports the same metadata strings as the method it wraps.
 */
package com.bytedance.ttgame.module.compliance.impl.agegate;

import android.app.Activity;

import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateCallback;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateResultCallback;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateService;

public class Proxy__AgeGateService implements IAgeGateService {

    /**
     * Created along with the proxy, so each proxy owns its own service and monitor; nothing in
     * this class replaces it.
     */
    private AgeGateService proxy = new AgeGateService();

    /**
     * Returns the wrapped service itself, so calls made on it skip the proxy entry and record only
     * the onApiEnter step.
     */
    public IAgeGateService getProxy() {
        return proxy;
    }

    @Override
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        // The proxy entry is recorded before delegating, so on the shared monitor it comes before
        // the wrapped method's own entry record.
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "ageGate", new String[]{Activity.class.getName(), IAgeGateCallback.class.getName()}, "void");
        proxy.ageGate(activity, callback);
    }

    @Override
    public int getAgeLimitWithDefaultStrategy() {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getAgeLimitWithDefaultStrategy", new String[]{}, "int");
        return proxy.getAgeLimitWithDefaultStrategy();
    }

    @Override
    public boolean getCheckboxDefaultStatus() {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getCheckboxDefaultStatus", new String[]{}, "boolean");
        return proxy.getCheckboxDefaultStatus();
    }

    @Override
    public boolean getShouldShowAgeConfirmInfo() {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getShouldShowAgeConfirmInfo", new String[]{}, "boolean");
        return proxy.getShouldShowAgeConfirmInfo();
    }

    @Override
    public int getWindowTypeWithDefaultStrategy() {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getWindowTypeWithDefaultStrategy", new String[]{}, "int");
        return proxy.getWindowTypeWithDefaultStrategy();
    }

    @Override
    public void judgeAgeGate(IAgeGateResultCallback callback) {
        // The callback is passed on as the raw interface type and reaches the generic judgeAgeGate
        // unchanged.
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "judgeAgeGate", new String[]{IAgeGateResultCallback.class.getName()}, "void");
        proxy.judgeAgeGate(callback);
    }

    @Override
    public void modifyAgeGateStatus(boolean ageGateStatus) {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "modifyAgeGateStatus", new String[]{"boolean"}, "void");
        proxy.modifyAgeGateStatus(ageGateStatus);
    }

    @Override
    public boolean queryAgeGateStatus() {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "queryAgeGateStatus", new String[]{}, "boolean");
        return proxy.queryAgeGateStatus();
    }
}
