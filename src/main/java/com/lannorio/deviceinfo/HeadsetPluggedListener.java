/*
 * Callback type for DeviceInfoAgent.isHeadsetPlugged, delivering one boolean result.
 */
package com.lannorio.deviceinfo;

public interface HeadsetPluggedListener {
    public void onResult(boolean isHeadsetPlugged);
}
