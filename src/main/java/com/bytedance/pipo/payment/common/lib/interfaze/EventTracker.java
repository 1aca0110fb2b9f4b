/*
 * Receives tracked events, each named by a key and carrying JSON values.
 */
package com.bytedance.pipo.payment.common.lib.interfaze;

import org.json.JSONObject;

public interface EventTracker {
    void trackEvent(String key, JSONObject values);
}
