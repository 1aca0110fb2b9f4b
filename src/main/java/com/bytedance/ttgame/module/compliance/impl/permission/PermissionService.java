/*
 * Records each permission query on the monitor and then answers it; the applist check reads no
 * state and always returns true.
 */
package com.bytedance.ttgame.module.compliance.impl.permission;

import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.compliance.api.permission.IPermissionService;

public class PermissionService implements IPermissionService {
    public static String TAG = "PermissionProxy";
    public static String APPLSIT = "gsdk_applist";
    public static String KEEPALIVE = "gsdk_keepalive";

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public Boolean isAgreeApplistPermission() {
        moduleApiMonitor.onApiEnter("compliance:impl:permission", IPermissionService.class.getName(), PermissionService.class.getName(), "isAgreeApplistPermission", new String[] {}, "java.lang.Boolean");
        // The boxed result is never null here, so callers that unbox it cannot get a null pointer
        // from this method.
        return true;
    }

}
