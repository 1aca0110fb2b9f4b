/*
 * Records a proxy entry on the wrapped PermissionService's monitor and then delegates, so one call
 * produces a proxy record, then the service's own entry record, then a true result.
 */
package com.bytedance.ttgame.module.compliance.impl.permission;

import com.bytedance.ttgame.module.compliance.api.permission.IPermissionService;

public class Proxy__PermissionService implements IPermissionService {

    private PermissionService proxy = new PermissionService();

    public IPermissionService getProxy() {
        return proxy;
    }

    @Override
    public Boolean isAgreeApplistPermission() {
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:permission", IPermissionService.class.getName(), PermissionService.class.getName(), "isAgreeApplistPermission", new String[]{}, "java.lang.Boolean");
        return proxy.isAgreeApplistPermission();
    }
}
