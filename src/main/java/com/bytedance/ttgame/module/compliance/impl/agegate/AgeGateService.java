/*
 * Exposes the age-gate operations. Each public method first reports its entry to moduleApiMonitor,
 * giving the module tag, the interface and class names, the method name, the parameter type names
 * and the return type. It then hands the work to AgeGateHelper or AgeGateLauncher. Only
 * judgeAgeGate adapts results, turning the helper's query callback into AgeGateResult objects.
 */
package com.bytedance.ttgame.module.compliance.impl.agegate;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.compliance.api.agegate.AgeGateResult;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateCallback;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateResultCallback;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateService;

import gsdk.impl.compliance.agegate.AgeGateHelper;
import gsdk.impl.compliance.agegate.AgeGateLauncher;
import gsdk.impl.compliance.agegate.AgeGateQueryCallback;

public class AgeGateService implements IAgeGateService {

    /**
     * Public so a proxy wrapper can record its own entry on this same monitor before delegating,
     * which puts both records for one call on one monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    /**
     * 查询年龄门开关状态
     *
     * @return 开关状态
     */
    @Override
    public boolean queryAgeGateStatus() {
        // Parameter types are passed as class-name strings, and an empty array marks a method that
        // takes no arguments.
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "queryAgeGateStatus", new String[]{}, "boolean");
        return AgeGateHelper.queryStatus(false, null);
    }

    /**
     * 修改年龄门开关状态
     *
     * @param ageGateStatus 新的开关状态
     */
    @Override
    public void modifyAgeGateStatus(boolean ageGateStatus) {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "modifyAgeGateStatus", new String[]{"boolean"}, "void");
        AgeGateHelper.modifyStatus(ageGateStatus, false, null);
    }

    /**
     * 查询年龄门结果
     *
     * @param callback 结果回调
     */
    @Override
    public void judgeAgeGate(IAgeGateResultCallback<AgeGateResult> callback) {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "judgeAgeGate", new String[]{IAgeGateResultCallback.class.getName()}, "void");
        // Each success or failure the helper reports is wrapped in an AgeGateResult and passed to
        // the matching method of the caller's callback; a null callback fails only once the helper
        // reports back.
        AgeGateHelper.judge(false, new AgeGateQueryCallback() {
            @Override
            public void onSuccess(long lastDisplayTime, int operationTypeInt, int agePreferenceType, boolean isUnderAge) {
                // The success branch also builds an error object, with code 0 and message
                // "success", so callers find an error object in either branch.
                GSDKError error = new GSDKError(0, "success");
                AgeGateResult result = new AgeGateResult(error, lastDisplayTime, operationTypeInt, agePreferenceType, isUnderAge);
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(GSDKError error) {
                // On failure the helper's error is kept, while the display time and both type
                // values are set to 0 and isUnderAge to false; callers must not read them as real
                // answers.
                AgeGateResult result = new AgeGateResult(error, 0, 0, 0, false);
                callback.onFailed(result);
            }
        });
    }

    /**
     * 展示年龄门
     *
     * @param activity 触发该函数的activity
     * @param callback 成功或者失败的回调
     */
    @Override
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "ageGate", new String[]{Activity.class.getName(), IAgeGateCallback.class.getName()}, "void");
        // The activity and callback are passed on unchanged; this method neither checks the switch
        // status nor calls the callback itself.
        AgeGateLauncher.start(activity, callback);
    }

    /**
     * 查询是否需要展示年龄确认信息
     */
    @Override
    public boolean getShouldShowAgeConfirmInfo() {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getShouldShowAgeConfirmInfo", new String[]{}, "boolean");
        return AgeGateHelper.shouldShowAgeConfirmInfo();
    }

    /**
     * 按默认策略查询年龄限制
     */
    @Override
    public int getAgeLimitWithDefaultStrategy() {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getAgeLimitWithDefaultStrategy", new String[]{}, "int");
        // Like the other getters in this class, it returns the helper's value directly with
        // nothing cached here, so each call gives the helper's current answer.
        return AgeGateHelper.getAgeLimit();
    }

    /**
     * 获取复选框的默认选中状态
     */
    @Override
    public boolean getCheckboxDefaultStatus() {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getCheckboxDefaultStatus", new String[]{}, "boolean");
        return AgeGateHelper.getCheckboxDefaultStatus();
    }

    /**
     * 按默认策略获取窗口类型
     */
    @Override
    public int getWindowTypeWithDefaultStrategy() {
        moduleApiMonitor.onApiEnter("compliance:impl:agegate", IAgeGateService.class.getName(), AgeGateService.class.getName(), "getWindowTypeWithDefaultStrategy", new String[]{}, "int");
        return AgeGateHelper.getWindowType();
    }

}
