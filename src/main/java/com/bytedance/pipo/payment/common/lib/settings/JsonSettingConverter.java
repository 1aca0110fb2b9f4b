/*
 * Converts settings values between JSONObject and string form. Null or unparsable input yields
 * null, while a failure to serialize yields an empty string.
 */
package com.bytedance.pipo.payment.common.lib.settings;

import com.bytedance.push.settings.d_2;

import org.json.JSONObject;

public class JsonSettingConverter implements d_2 {
    @Override
    public String from(Object val) {
        // Throws ClassCastException when val is not a JSONObject.
        return toJsonString((JSONObject) val);
    }

    @Override
    public Object to(String str) {
        return parseJson(str);
    }

    public JSONObject parseJson(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            return new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String toJsonString(JSONObject jsonObject) {
        try {
            // A null jsonObject throws here, and the catch turns that into "".
            return jsonObject.toString();
        } catch (Throwable throwable) {
        }
        return "";
    }
}
