/*
 * Callback with one path for a result and another for an error string.
 */
package com.bytedance.pipo.payment.common.lib.callback;

import com.bytedance.pipo.iap.model.AbsResult;

public interface ResultCallback {
    void onResult(AbsResult result);
    void onError(String value);
}
