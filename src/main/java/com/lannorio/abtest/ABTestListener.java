/*
 * A single callback with no arguments, so the changed settings themselves are not passed.
 */
package com.lannorio.abtest;

/**
 * Told when the AB test settings change; ABTestAgent stores it.
 */
public interface ABTestListener {
    void onSettingUpdate();
}
