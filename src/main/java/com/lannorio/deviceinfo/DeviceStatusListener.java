/*
 * Reports which status type changed, its new boolean state and a message.
 */
package com.lannorio.deviceinfo;

/**
 * Told when a device status registered through DeviceInfoAgent.registerDeviceStatusListener changes.
 */
public interface DeviceStatusListener {
    void onStatusChanged(int type, boolean state, String msg);
}
