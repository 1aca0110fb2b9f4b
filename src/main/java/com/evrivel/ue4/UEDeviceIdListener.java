/*
 * Packs device ID results into a JSON string and sends it to native code with a success flag,
 * using one native method for both outcomes.
 */
package com.evrivel.ue4;

import com.lannorio.channel.DeviceIdListener;

import org.json.JSONObject;

public class UEDeviceIdListener implements DeviceIdListener {

    @Override
    public void onSuccess(String deviceId, String installId) {
        JSONObject params = new JSONObject();

        // Null IDs become the literal None so both keys are always present; a null installId
        // yields installId None in the JSON.
        if (deviceId == null) deviceId = "None";
        if (installId == null) installId = "None";

        try {
            params.put("deviceId", deviceId);
            params.put("installId", installId);
        } catch (Exception e) {
            //ignore
        }

        boolean isSuccess = true;
        nativeDeviceIdCallback(isSuccess, params.toString());
    }

    @Override
    public void onFailed(int statusCode, String message) {

        JSONObject params = new JSONObject();

        // org.json put with a null value removes the key, so a null message leaves only code in
        // the object.
        try {
            params.put("code", statusCode);
            params.put("message", message);

        } catch (Exception e) {
            //ignore
        }

        boolean isSuccess = false;
        nativeDeviceIdCallback(isSuccess, params.toString());
    }

    public native void nativeDeviceIdCallback(boolean isSuccess, String json);
}
