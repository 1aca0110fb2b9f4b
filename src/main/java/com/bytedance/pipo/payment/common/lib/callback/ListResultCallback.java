/*
 * Callback that receives one overall result together with a typed list of items.
 */
package com.bytedance.pipo.payment.common.lib.callback;

import com.bytedance.pipo.iap.model.AbsResult;

import java.util.List;

public interface ListResultCallback<T> {
    void onResults(AbsResult result, List<T> results);
}
