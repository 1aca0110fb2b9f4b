/*
 * Success delivers both the device and the install id. Failure gives an int code and a message.
 */
package com.lannorio.channel;

/**
 * Receives the ids from ChannelAgent.fetchDeviceID, or an error code and message.
 */
public interface DeviceIdListener {
    void onSuccess(String deviceId, String installId);
    void onFailed(int code, String message);
}
