/*
 * Carries three values: whether the check ran, its verdict, and details.
 */
package com.lannorio.analytics;

/**
 * Receives the result of AnalyticsAgent.isEmulator.
 */
public interface EmulatorListener {
    void onEmulatorResult(boolean isSuccess, boolean isEmulator, String result);
}
