/*
 * Answers the three IScriptCallback crash queries, stack, reason and name, by returning whatever
 * string the matching native method produces. There is no caching or fallback, so every call
 * reaches native code again.
 */
package com.evrivel.ue4;

import com.lannorio.crash.IScriptCallback;

public class UEScriptCallback implements IScriptCallback {
    /**
     * 获取Native的堆栈信息
     */
    @Override
    public String getCrashStack() {
        return nativeOnGetStack();
    }

    /**
     * 获取奔溃原因
     */
    @Override
    public String getCrashReason() {
        return nativeOnGetReason();
    }

    /**
     * 获取异常名称
     */
    @Override
    public String getCrashName() {
        return nativeOnGetName();
    }

    /**
     * 获取Native的堆栈信息
     */
    public native String nativeOnGetStack();

    /**
     * 获取奔溃原因
     */
    public native String nativeOnGetReason();

    /**
     * 获取异常名称
     */
    public native String nativeOnGetName();
}
