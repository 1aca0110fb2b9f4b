/*
 * Three getters, each returning one string about the script crash.
 */
package com.lannorio.crash;

/**
 * Asked by the crash reporter for the script-side stack, reason and name.
 */
public interface IScriptCallback {
    String getCrashStack();
    String getCrashReason();
    String getCrashName();
}
