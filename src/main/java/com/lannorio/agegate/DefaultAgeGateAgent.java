/*
 * Gives every AgeGateAgent operation a fixed answer without any check, logging each call under the
 * tag AgeGateAgent. Callbacks run synchronously on the caller's thread, and a null callback is
 * skipped without error.
 */
package com.lannorio.agegate;

import com.lannorio.Logger.Logger;

/**
 * Fallback with no age gate: nothing is shown, judging reports failure with "{}", the default UI
 * lets the player through, and the status is always off.
 */
public class DefaultAgeGateAgent extends AgeGateAgent {
    @Override
    public void judgeAgeGate(JudgeAgeGateListener callback) {
        Logger.i("AgeGateAgent", "DefaultAgeGateAgent.judgeAgeGate");
        if (callback != null) {
            callback.OnResult(false, "{}");
        }
    }

    @Override
    public void ageGateDefaultUI(AgeGateStatusListener callback) {
        Logger.i("AgeGateAgent", "DefaultAgeGateAgent.ageGateDefaultUI");
        if (callback != null) {
            callback.OnResult(true);
        }
    }

    @Override
    public boolean queryAgeGateStatus() {
        return false;
    }

    @Override
    public void modifyAgeGateStatus(boolean enable) {
        // Only logs the value; queryAgeGateStatus stays false whatever is passed here.
        Logger.i("AgeGateAgent", "DefaultAgeGateAgent.modifyAgeGateStatus: " + enable);
    }
}
