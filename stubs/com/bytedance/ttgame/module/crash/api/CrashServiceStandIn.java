// Stand-in for the publisher SDK's crash-report service: keeps tags, custom params and reports in memory;
// an uncaught exception is reported with the game's script reason, name and stack.
package com.bytedance.ttgame.module.crash.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashServiceStandIn implements ICrashService {
    public final Map<String, String> tags = new HashMap<>();
    public final Map<String, String> customParams = new HashMap<>();
    public final List<String[]> reports = new ArrayList<>();
    private volatile IScriptCallback scriptCallback;

    @Override
    public synchronized void addTags(Map<String, String> newTags) {
        tags.putAll(newTags);
    }

    @Override
    public synchronized void addCustomParams(Map<String, String> params) {
        customParams.putAll(params);
    }

    @Override
    public void reportCrash(String reason, String title, String stack) {
        reportCrash(reason, title, stack, null, null);
    }

    @Override
    public synchronized void reportCrash(String reason, String title, String stack, Map<String, String> params,
                                         Map<String, String> extraLogs) {
        reports.add(new String[]{reason, title, stack, String.valueOf(params), String.valueOf(extraLogs)});
    }

    @Override
    public synchronized void setScriptStackCallback(IScriptCallback callback) {
        if (scriptCallback == null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                IScriptCallback script = scriptCallback;
                reportCrash(script.getCrashReason(), script.getCrashName(), script.getCrashStack());
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
        scriptCallback = callback;
    }
}
