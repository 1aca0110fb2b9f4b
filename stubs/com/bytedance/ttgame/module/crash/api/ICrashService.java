// Stand-in for the publisher SDK's crash-report service interface.
package com.bytedance.ttgame.module.crash.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

public interface ICrashService extends IModuleApi {
    void addTags(Map<String, String> tags);

    void addCustomParams(Map<String, String> params);

    void reportCrash(String reason, String title, String stack);

    void reportCrash(String reason, String title, String stack, Map<String, String> params, Map<String, String> extraLogs);

    void setScriptStackCallback(IScriptCallback callback);

    interface IScriptCallback {
        String getCrashStack();

        String getCrashReason();

        String getCrashName();
    }
}
