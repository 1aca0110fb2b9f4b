/*
 * Implements the app log service by forwarding each call to the shared log agent or to
 * ApplogUtils, always reporting the call to a ModuleApiMonitor first.
 */
package com.bytedance.ttgame.core.applog;

import com.bytedance.ttgame.main.internal.applog.IAppLogService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import java.util.Map;

public class ApplogService implements IAppLogService {

    /**
     * One monitor per service instance, created in the constructor and used by both methods.
     */
    public final ModuleApiMonitor moduleApiMonitor;

    public ApplogService() {
        this.moduleApiMonitor = new ModuleApiMonitor();
    }

    /**
     * onApiEnter receives the module, interface, class, method name, parameter types and return
     * type as strings before the call is forwarded.
     */
    @Override
    public void putCommonParams(Map<String, String> map, boolean isSubmit) {this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.applog.IAppLogService", "com.bytedance.ttgame.core.applog.ApplogService", "putCommonParams", new String[]{"java.util.Map", "boolean"}, "void");
        // The agent is fetched from the holder singleton on every call rather than cached here.
        BaseAppLogContextHolder.getInstance().fetchTeaAgent().putCommonParams(map, isSubmit);
    }


    @Override
    public void updateCustomHeadersEmulator(int key, String jsonData) {
        // The monitor report comes first, so it is recorded even if the delegated update throws.
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.applog.IAppLogService", "com.bytedance.ttgame.core.applog.ApplogService", "updateCustomHeadersEmulator", new String[]{"int", "java.lang.String"}, "void");
        ApplogUtils.updateCustomHeadersEmulator(key, jsonData);
    }
}
