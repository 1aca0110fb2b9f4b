/*
 * The callback that ADPFManager invokes with each new PowerManager thermal status code.
 */
package com.lannorio.adpf;

public interface ThermalStatusListener {
    void onStatusChanged(int status);
}
