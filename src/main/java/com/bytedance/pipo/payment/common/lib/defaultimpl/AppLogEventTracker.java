/*
 * Default EventTracker that forwards each event key and JSON payload to AppLog.onEvent, with null
 * and zero filled in for the other arguments.
 */
package com.bytedance.pipo.payment.common.lib.defaultimpl;

import com.bytedance.pipo.payment.common.lib.interfaze.EventTracker;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class AppLogEventTracker implements EventTracker {
    @Override
    public void trackEvent(String key, JSONObject values) {
        AppLog.onEvent(null, "event_v3", key, null, 0, 0, values);
    }
}
