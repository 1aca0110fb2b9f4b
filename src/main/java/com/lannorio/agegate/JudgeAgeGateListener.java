/*
 * DefaultAgeGateAgent always answers it with false and an empty JSON object.
 */
package com.lannorio.agegate;

/**
 * Receives the result of AgeGateAgent.judgeAgeGate with its JSON details.
 */
public interface JudgeAgeGateListener {
    void OnResult(boolean success, String result);
}
