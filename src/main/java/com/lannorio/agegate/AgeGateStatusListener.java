/*
 * A single callback carrying only the yes-or-no outcome, with no details.
 */
package com.lannorio.agegate;

/**
 * Receives the outcome of AgeGateAgent.ageGateDefaultUI: whether the user is allowed in.
 */
public interface AgeGateStatusListener {
    void OnResult(boolean isAllowed);
}
