/*
 * Boolean result plus a message, shared by all MPA calls.
 */
package com.lannorio.gna;

/**
 * Receives the result of the MPA service calls of GNAAgent.
 */
public interface MpaListener {
    void onResult(boolean result, String message);
}
