/*
 * Adapts IGPMService calls onto the static GPMMonitor library. Scene calls are filtered by
 * checkInvalid, keyed as sceneName + "_" + scene, and forwarded as scene start, end, info or
 * report maps. Cost timing is held locally in three concurrent maps that share a key built from
 * scene, sceneName and message, so monitorCostStart has to come before monitorCostStage and
 * monitorCostEnd, which report nothing without it. init fills validModules and isDemo, which
 * checkInvalid reads, so scene calls are dropped until init has run; it also wires uploading,
 * crash scene tags and logging into GPMConfig before starting GPMMonitor.
 */
package com.bytedance.ttgame.module.gpm;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.apm6.consumer.slardar.SlardarConsumer;
import com.bytedance.frameworks.gpm.GPMConfig;
import com.bytedance.frameworks.gpm.GPMMonitor;
import com.bytedance.frameworks.gpm.adapter.GPMLogger;
import com.bytedance.frameworks.gpm.adapter.SceneNotifier;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.crash.api.ICrashService;
import com.bytedance.ttgame.module.gpm.api.IGPMService;
import com.bytedance.ttgame.sdk.module.utils.I18nUtils;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class GPMService implements IGPMService {
    /**
     * Every public method calls onApiEnter first, passing its interface, implementing class,
     * method name, parameter types and return type, before any validation or work.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    private static final String TAG = "gpm";
    private static final String KEY_MODULE_NAME = "module_name";
    private static final String KEY_COST = "cost";
    private static final String KEY_SUCCESS = "success";

    /**
     * Start or last-stage timestamps from SystemClock.uptimeMillis, keyed by scene + sceneName +
     * message. For example, ("login", "account", "pay") gives "loginaccountpay". An entry is added
     * by monitorCostStart, moved forward by monitorCostStage and removed by monitorCostEnd.
     */
    private final Map<String, Long> timeTags = new ConcurrentHashMap<>();
    /**
     * Copy of the extra data given to monitorCostStart, under the same key as timeTags;
     * monitorCostEnd removes it and merges it into the report.
     */
    private final Map<String, Map<String, Object>> dataSets = new ConcurrentHashMap<>();
    /**
     * Stage durations in milliseconds, in call order, under the same key; it only exists once
     * monitorCostStage has run for that key.
     */
    private final Map<String, JSONArray> stageTimes = new ConcurrentHashMap<>();
    private static final String GPM_SEV_SWITCH_FPS = "gpm_fps";
    private static final String GPM_SEV_SWITCH_CPU = "gpm_cpu";
    private static final String GPM_SEV_SWITCH_MEM = "gpm_memory";
    private static final String GPM_SEV_SWITCH_THREAD = "gpm_thread";
    private static final String GPM_SEV_SWITCH_CPU_INTERVAL = "gpm_cpu_interval";
    private static final String GPM_SEV_SWITCH_MEM_INTERVAL = "gpm_memory_interval";
    private static final String GPM_SEV_SWITCH_THREAD_INTERVAL = "gpm_thread_interval";
    private static final String GPM_SWITCH_KEY = "gsdk_gpm";
    private static final String GAME_SCENE = "game_scene";
    private static final String GPM_SEV_MODULES="gpm_modules";
    /**
     * Allow-list of sceneName values read from the cached "gpm_modules" setting in init. While it
     * is null or empty, checkInvalid rejects every scene call unless isDemo is set.
     */
    private JSONArray validModules = null;
    /**
     * Set by init for a fixed set of app ids; when true, checkInvalid skips the allow-list and the
     * default memory and thread intervals drop to 1000.
     */
    private boolean isDemo = false;

    @Override
    public void logSceneStart(String scene, String sceneName, Map<String, Object> extraInfo) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","logSceneStart",new String[]{"java.lang.String","java.lang.String","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            // For example, scene "login" and sceneName "account" give "account_login"; every scene
            // method builds the identifier the same way, so start, info and end calls line up.
            String sceneIdentify = sceneName + "_" + scene;
            GPMMonitor.logSceneStart(sceneIdentify);
            // The module name is recorded as scene info before the caller's extra entries, so an
            // extra "module_name" key is logged after it.
            GPMMonitor.logSceneInfo(sceneIdentify, KEY_MODULE_NAME, sceneName);
            if (extraInfo != null && !extraInfo.isEmpty()) {
                for (String key : extraInfo.keySet()) {
                    Object obj = extraInfo.get(key);
                    if (obj != null) {
                        // Only Integer values keep a numeric type; Long, Double, Boolean and the
                        // rest are logged through toString, and null values are skipped.
                        if (obj instanceof Integer) {
                            GPMMonitor.logSceneInfo(sceneIdentify, key, (int) obj);
                        } else {
                            GPMMonitor.logSceneInfo(sceneIdentify, key, obj.toString());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Timber.tag(TAG).e("logSceneStart failed,", t.getMessage());
        }
    }

    @Override
    public void logSceneEnd(String scene, String sceneName) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","logSceneEnd",new String[]{"java.lang.String","java.lang.String"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            // This overload always reports the scene as successful; use the three-argument form to
            // report failure.
            GPMMonitor.logSceneEnd(sceneIdentify, true);
        } catch (Throwable t) {
            Timber.tag(TAG).e("logSceneEnd failed,", t.getMessage());
        }
    }

    @Override
    public void logSceneEnd(String scene, String sceneName, boolean success) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","logSceneEnd",new String[]{"java.lang.String","java.lang.String","boolean"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            GPMMonitor.logSceneEnd(sceneIdentify, success);
        } catch (Throwable t) {
            Timber.tag(TAG).e("logSceneEndUpload failed,", t.getMessage());
        }
    }

    @Override
    public void logSceneInfo(String scene, String sceneName, String key, int value) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","logSceneInfo",new String[]{"java.lang.String","java.lang.String","java.lang.String","int"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            GPMMonitor.logSceneInfo(sceneIdentify, key, value);
        } catch (Throwable t) {
            Timber.tag(TAG).e("logSceneInfo failed,", t.getMessage());
        }
    }

    @Override
    public void logSceneInfo(String scene, String sceneName, String key, String value) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","logSceneInfo",new String[]{"java.lang.String","java.lang.String","java.lang.String","java.lang.String"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            GPMMonitor.logSceneInfo(sceneIdentify, key, value);
        } catch (Throwable t) {
            Timber.tag(TAG).e("logSceneInfo failed,", t.getMessage());
        }
    }

    @Override
    public void monitorReport(String scene, String sceneName, Map<String, Object> data) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorReport",new String[]{"java.lang.String","java.lang.String","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            // The report carries the caller's entries plus module_name; the caller's map itself is
            // left as it is.
            Map<String, Object> checkedData = checkAndFillMap(sceneName, data);
            GPMMonitor.logSceneReport(sceneIdentify, checkedData);
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorReport,", t.getMessage());
        }
    }

    @Override
    public void monitorCost(String scene, String sceneName, long cost, Map<String, Object> data) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorCost",new String[]{"java.lang.String","java.lang.String","long","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            // The report gets "cost" as a one-element JSON array, e.g. [120] for a cost of 120,
            // matching the form monitorCostEnd sends.
            Map<String, Object> checkedData = checkAndFillMapWithCost(sceneName, data, cost);
            GPMMonitor.logSceneReport(sceneIdentify, checkedData);
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorCost,", t.getMessage());
        }
    }

    @Override
    public void monitorCostStart(String scene, String sceneName, String message, Map<String, Object> extraData) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorCostStart",new String[]{"java.lang.String","java.lang.String","java.lang.String","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            // No separator is placed between the parts, unlike the "_" form used for scene
            // identifiers.
            String key = scene + sceneName + message;
            long time = SystemClock.uptimeMillis();
            // Calling start again for the same key restarts the timer but leaves any stage times
            // already recorded.
            timeTags.put(key, time);
            if (extraData != null) {
                // The map is copied, so later changes the caller makes to extraData do not reach
                // the report.
                Map<String, Object> data = new HashMap<>(extraData);
                dataSets.put(key, data);
            }
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorCostStart,", t.getMessage());
        }
    }

    @Override
    public void monitorCostStage(String scene, String sceneName, String message) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorCostStage",new String[]{"java.lang.String","java.lang.String","java.lang.String"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String key = scene + sceneName + message;
            Long tag = timeTags.get(key);
            // A stage without a pending start is ignored.
            if (tag == null) {
                return;
            }
            long nowStamp = SystemClock.uptimeMillis();
            long timeCost = nowStamp - tag;
            // The timestamp is moved forward so the next stage or the end measures only its own
            // segment. For example, start at 100 and stage at 250 record 150 and reset the tag to
            // 250.
            timeTags.put(key, nowStamp);
            JSONArray times = stageTimes.get(key);
            if (times == null) {
                times = new JSONArray();
            }
            times.put(timeCost);
            // The put keeps a newly created array; for an existing array it stores the same
            // instance again.
            stageTimes.put(key, times);
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorCostStage,", t.getMessage());
        }
    }

    @Override
    public void monitorCostEnd(String scene, String sceneName, String message, Map<String, Object> extraData) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorCostEnd",new String[]{"java.lang.String","java.lang.String","java.lang.String","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String key = scene + sceneName + message;
            // remove ends the timing, so a second end for the same key finds nothing and reports
            // nothing.
            Long tag = timeTags.remove(key);
            if (tag == null) {
                return;
            }
            JSONArray times = stageTimes.remove(key);
            // The start's data is reported with the end's; a key given to both keeps the end's
            // value.
            Map<String, Object> data = dataSets.remove(key);
            Map<String, Object> dataMap = new HashMap<>();
            if (data != null) {
                dataMap.putAll(data);
            }
            if (extraData != null) {
                dataMap.putAll(extraData);
            }
            Map<String, Object> checkedData;
            // With stages recorded, the last segment is appended. Continuing the example, an end
            // at 400 adds 150 and reports "cost":[150,150]. Without stages, the full span since
            // start is reported as a one-element array.
            if (times != null) {
                long timeCost = SystemClock.uptimeMillis() - tag;
                times.put(timeCost);

                checkedData = checkAndFillMap(sceneName, dataMap);
                // checkAndFillMap returns a fresh HashMap, so the cost entry goes into the report
                // only and overrides any "cost" key in the merged data.
                checkedData.put(KEY_COST, times);// {"cost":[1,2]}
            } else {
                long timeCost = SystemClock.uptimeMillis() - tag;
                checkedData = checkAndFillMapWithCost(sceneName, dataMap, timeCost);
            }
            String sceneIdentify = sceneName + "_" + scene;
            GPMMonitor.logSceneReport(sceneIdentify, checkedData);
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorCostEnd,", t.getMessage());
        }
    }

    @Override
    public void monitorRateSuccess(String scene, String sceneName, Map<String, Object> data) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorRateSuccess",new String[]{"java.lang.String","java.lang.String","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            // A success is sent as "success": 1 in the same report form; monitorRateFailed sends
            // 0.
            Map<String, Object> checkedData = checkAndFillMapWithSuccess(sceneName, data, 1);
            GPMMonitor.logSceneReport(sceneIdentify, checkedData);
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorRateSuccess,", t.getMessage());
        }
    }

    @Override
    public void monitorRateFailed(String scene, String sceneName, Map<String, Object> data) {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","monitorRateFailed",new String[]{"java.lang.String","java.lang.String","java.util.Map"},"void");
        if (checkInvalid(scene, sceneName)) {
            return;
        }
        try {
            String sceneIdentify = sceneName + "_" + scene;
            Map<String, Object> checkedData = checkAndFillMapWithSuccess(sceneName, data, 0);
            GPMMonitor.logSceneReport(sceneIdentify, checkedData);
        } catch (Throwable t) {
            Timber.tag(TAG).e("monitorRateFailed,", t.getMessage());
        }
    }

    @Override
    public void logMemoryUsage() {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","logMemoryUsage",new String[]{},"void");
        try {
            GPMMonitor.logMemoryUsage();
        } catch (Throwable t) {
            Timber.tag(TAG).e("logMemoryUsage failed,", t.getMessage());
        }
    }

    @Override
    public String getCPUModel() {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","getCPUModel",new String[]{},"java.lang.String");
        // Unlike the scene methods, the device queries have no try/catch, so anything GPMMonitor
        // throws reaches the caller.
        return GPMMonitor.getCPUModel();
    }

    @Override
    public String getGPUModel() {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","getGPUModel",new String[]{},"java.lang.String");
        // For one fixed app id this returns "unknown" without querying GPMMonitor.
        if (checkGetGPUValid()) {
            return GPMMonitor.getGPUModel();
        } else {
            return "unknown";
        }
    }

    @Override
    public int getRAMSize() {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","getRAMSize",new String[]{},"int");
        return GPMMonitor.getRAMSize();
    }

    @Override
    public String getGLExtensions() {
        moduleApiMonitor.onApiEnter("gpm:impl:DEFAULT","com.bytedance.ttgame.module.gpm.api.IGPMService","com.bytedance.ttgame.module.gpm.GPMService","getGLExtensions",new String[]{},"java.lang.String");
        return GPMMonitor.getGLExtensions();
    }

    private boolean checkGetGPUValid(){
        // The SDK config is fetched from the core service on every call rather than cached.
        SdkConfig config = ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig();
        if("2998".equals(config.appId)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Always returns a new mutable map, even for null or empty data, so the caller can add cost or
     * success entries. module_name is put last and so overrides any caller entry with that key.
     */
    private Map<String, Object> checkAndFillMap(String sceneName, Map<String, Object> data) {
        Map<String, Object> map = new HashMap<>();
        if (data != null && !data.isEmpty()) {
            map.putAll(data);
        }
        map.put(KEY_MODULE_NAME, sceneName);
        return map;
    }

    private Map<String, Object> checkAndFillMapWithCost(String sceneName, Map<String, Object> data, long timeCost) {
        Map<String, Object> result = checkAndFillMap(sceneName, data);
        // The cost is wrapped in a JSON array so single and staged costs share one shape.
        result.put(KEY_COST, new JSONArray().put(timeCost));
        return result;
    }

    private Map<String, Object> checkAndFillMapWithSuccess(String sceneName, Map<String, Object> data, int success) {
        Map<String, Object> result = checkAndFillMap(sceneName, data);
        result.put(KEY_SUCCESS, success);
        return result;
    }

    /**
     * Returns true when the call should be dropped. Empty scene or sceneName is always dropped,
     * demo apps accept everything else, and otherwise sceneName must match an entry of
     * validModules exactly.
     */
    private boolean checkInvalid(String scene, String sceneName) {
        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(sceneName)) {
            return true;
        }
        if(isDemo){
            return false;
        }
        if (validModules == null || validModules.length() == 0) {
            return true;
        }
        try {
            for (int i = 0, len = validModules.length(); i < len; i++) {
                if(sceneName.equals(validModules.getString(i))){
                    return false;
                }
            }
        } catch (Throwable t) {
            // If reading the array fails, the loop ends early and the call is dropped by the
            // return below.
            Timber.tag(TAG).e("parse avoid modules failed",t.toString());

        }
        return true;
    }

    /**
     * Package-private setup. Only config's null check uses the parameter; the ids are read from
     * the core service's SDK config. Scene calls are dropped until this has filled validModules or
     * set isDemo.
     */
    void init(SdkConfig config, Context context) {
        if (config == null) {
            return;
        }
        final GPMConfig gpmConfig = new GPMConfig();
        // optAppId throws NumberFormatException for a non-numeric id, and nothing here catches it,
        // so init stops before GPMMonitor is started.
        int aid = optAppId();
        gpmConfig.setAID(aid);
        GPMConfig.REGION region;
        // The China flavor takes priority; outside it, the America check picks AMERICAN and
        // anything else falls back to SINGAPORE.
        if (FlavorUtilKt.isCnFlavor()) {
            region = GPMConfig.REGION.CHINA;
        } else if (I18nUtils.isAmerica()) {
            region = GPMConfig.REGION.AMERICAN;
        } else {
            region = GPMConfig.REGION.SINGAPORE;
        }
        gpmConfig.setRegion(region);
        String did = ModuleManager.INSTANCE.getService(ICoreInternalService.class).getDeviceId();
        gpmConfig.setDID(did);

        // All four collectors default to on and stay on when the cache service or the cached
        // settings are missing.
        boolean fpsSwitch = true;
        boolean cpuSwitch = true;
        boolean memorySwitch = true;
        boolean threadSwitch = true;

        // isDemo has to be set before the settings are read, because the fallback memory and
        // thread intervals depend on it.
        if(aid == 1781 || aid == 1782 || aid == 1878 || aid == 1879 || aid == 432830){
            isDemo = true;
        }

        // setIsTest already writes the flag into gpmConfig; the returned value is only kept for
        // the demo global info below.
        boolean isTest = setIsTest(gpmConfig);
        int isTestFlag = isTest ? 1 : 0;

        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        // GPM拉配置
        if (cacheService != null) {
            try {
                // If this returns null, the first optBoolean throws, the catch logs it, and every
                // switch keeps its default while validModules stays null.
                JSONObject object = cacheService.optJsonObject(GPM_SWITCH_KEY);

                fpsSwitch = object.optBoolean(GPM_SEV_SWITCH_FPS, true);
                cpuSwitch = object.optBoolean(GPM_SEV_SWITCH_CPU, true);
                memorySwitch = object.optBoolean(GPM_SEV_SWITCH_MEM, true);
                threadSwitch = object.optBoolean(GPM_SEV_SWITCH_THREAD, true);
                // Intervals are set only when the key exists; the optInt fallback applies when the
                // value exists but is not a number, e.g. "abc" for the memory interval gives 8000,
                // or 1000 for demo apps.
                if(object.has(GPM_SEV_SWITCH_CPU_INTERVAL)){
                    gpmConfig.setCpuInterval(object.optInt(GPM_SEV_SWITCH_CPU_INTERVAL, 1000));
                }
                if(object.has(GPM_SEV_SWITCH_MEM_INTERVAL)){
                    gpmConfig.setMemoryInterval(object.optInt(GPM_SEV_SWITCH_MEM_INTERVAL, isDemo ? 1000 : 8000));
                }
                if(object.has(GPM_SEV_SWITCH_THREAD_INTERVAL)){
                    gpmConfig.setThreadInterval(object.optInt(GPM_SEV_SWITCH_THREAD_INTERVAL, isDemo ? 1000 : 8000));
                }
                if(object.has(GPM_SEV_MODULES)){
                    // optJSONArray yields null for a value that is not an array, which leaves
                    // every non-demo scene call rejected.
                    validModules = object.optJSONArray(GPM_SEV_MODULES);
                    if(validModules != null){
                        Timber.tag(TAG).i("following modules valid,", validModules.toString());
                    }
                }
            } catch (Throwable tr) {
                Timber.tag(TAG).d("fetch gpm local setting failed, " + tr.getMessage());
            }
        }

        gpmConfig.setFPSSwitch(fpsSwitch);
        gpmConfig.setCPUSwitch(cpuSwitch);
        gpmConfig.setMemorySwitch(memorySwitch);
        gpmConfig.setThreadSwitch(threadSwitch);
        // 上报设置
        gpmConfig.setUploader((serviceName, jsonString) -> {
            try {
                // If jsonString is not a valid JSON object, the parse throws and nothing is
                // forwarded, not even to the monitor services.
                JSONObject jsonObject = new JSONObject(jsonString);
                ModuleManager.INSTANCE.getService(ICoreInternalService.class).monitorCommonLog(serviceName, jsonObject);
                ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class).monitorCommonLog(serviceName, jsonObject);
                try {
                    // The reflective upload is optional. When the class is absent, the
                    // ClassNotFoundException is swallowed without logging, and any other failure
                    // is logged. uploadRemainLogs only runs after upload returns normally.
                    Class<?> uploaderClass = Class.forName("com.bytedance.gsdk.performance.Uploader");
                    Field instanceField = uploaderClass.getDeclaredField("INSTANCE");
                    instanceField.setAccessible(true);
                    Object uploaderObj = instanceField.get(null);

                    Method uploadMethod = uploaderClass.getDeclaredMethod("upload", Context.class, String.class, String.class, String.class, String.class, Object.class, ExecutorService.class);
                    uploadMethod.setAccessible(true);
                    // The arguments must match the seven parameter types looked up above, in the
                    // same order, with null passed for the Object parameter.
                    uploadMethod.invoke(uploaderObj, context, ModuleManager.INSTANCE.getService(ICoreInternalService.class).getDeviceId(), Build.MODEL, Build.DEVICE, jsonString, null, ModuleManager.INSTANCE.getService(ICoreInternalService.class).getExecutor(1));

                    SlardarConsumer.getInstance().uploadRemainLogs();

                } catch (Throwable throwable) {
                    if (!(throwable instanceof ClassNotFoundException)) {
                        Timber.tag(TAG).e("test",throwable.toString());
                    }
                }
            } catch (Throwable e) {
                Timber.tag(TAG).d("JSONError:" + e.toString());
            }
        });

        gpmConfig.setSceneNotifier(new SceneNotifier() {
            @Override
            public void notifySceneStart(String type, String scene) {
                // Only "game_scene" notifications reach the crash service; start tags crashes with
                // the scene name and end clears the tag with an empty string.
                if (!TextUtils.isEmpty(type) && GAME_SCENE.equals(type)) {
                    try {
                        ICrashService crashService = ModuleManager.INSTANCE.getService(ICrashService.class);
                        if (crashService != null) {
                            crashService.addSceneTag(scene);
                        }
                    } catch (Throwable t) {
                        Timber.tag(TAG).d("notifySceneStart:",t.toString());
                    }
                }
            }

            @Override
            public void notifySceneEnd(String type, String scene) {
                if (!TextUtils.isEmpty(type) && GAME_SCENE.equals(type)) {
                    try {
                        ICrashService crashService = ModuleManager.INSTANCE.getService(ICrashService.class);
                        if (crashService != null) {
                            crashService.addSceneTag("");
                        }
                    } catch (Throwable t) {
                        Timber.tag(TAG).d("notifySceneEnd:",t.toString());
                    }
                }
            }
        });

        // Passes library log lines to Timber under the library's own tag, not "gpm".
        gpmConfig.setLogger(new GPMLogger() {
            @Override
            public void w(String tag, String message) {
                Timber.tag(tag).w(message);
            }

            @Override
            public void e(String tag, String message) {
                Timber.tag(tag).e(message);
            }

            @Override
            public void d(String tag, String message) {
                Timber.tag(tag).d(message);
            }
        });


        gpmConfig.setWorker(ModuleManager.INSTANCE.getService(ICoreInternalService.class).getExecutor(0));

        // The config has to be complete before this call; global info is logged after it.
        GPMMonitor.init(context, gpmConfig);

        GPMMonitor.logGlobalInfo("main_process", ProcessUtils.isInMainProcess(context) ? 1 : 0);
        GPMMonitor.logGlobalInfo("process", ProcessUtils.getProcessName(context));
        GPMMonitor.logGlobalInfo("cpu_model", GPMMonitor.getCPUModel());

        // This reads getSdkVersion on every flavor, while setIsTest uses getGlobalSdkVersion
        // outside the China flavor.
        String sdkVersion = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getSdkVersion();
        GPMMonitor.logGlobalInfo("sdk_version", sdkVersion);

        // Demo apps also attach the SDK version and the 1 or 0 test flag to "game_scene".
        if(isDemo){
            GPMMonitor.logGlobalInfo(GAME_SCENE, "sdk_version", sdkVersion);
            GPMMonitor.logGlobalInfo(GAME_SCENE, "is_test", isTestFlag);
        }

        Timber.tag(TAG).d( "init success!");
    }

    /**
     * A version containing "-" marks a test build, e.g. "1.2.3-beta" gives true and "1.2.3" gives
     * false; an empty or null version gives false. The flag is written into gpmConfig and also
     * returned.
     */
    private boolean setIsTest(GPMConfig gpmConfig){
        String sdkVersion = null;
        if(FlavorUtilKt.isCnFlavor()){
            sdkVersion = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getSdkVersion();
        }else{
            sdkVersion = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getGlobalSdkVersion();
        }

        if(TextUtils.isEmpty(sdkVersion)){
            gpmConfig.setTest(false);
            return false;
        }else if(sdkVersion.contains("-")){
            gpmConfig.setTest(true);
            return true;
        }else{
            gpmConfig.setTest(false);
            return false;
        }
    }

    /**
     * The first non-empty id wins, in the order gpmId, gameId, appId. If all three are empty,
     * appId is still parsed and the parse throws.
     */
    private int optAppId() {
        SdkConfig config = ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig();
        if (!TextUtils.isEmpty(config.gpmId)) {
           return Integer.parseInt(config.gpmId);
        } else if (!TextUtils.isEmpty(config.gameId)) {
           return Integer.parseInt(config.gameId);
        } else {
           return Integer.parseInt(config.appId);
        }
    }
}
