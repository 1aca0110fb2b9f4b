/*
 * Two strings: a result and a message describing the diagnosis.
 */
package com.lannorio.gna;

/**
 * Receives the result of GNAAgent.netDiagnosisStart.
 */
public interface GNAListener {
    void onResult(String result, String message);
}
