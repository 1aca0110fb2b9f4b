/*
 * Generic callback that receives a single value of type T.
 */
package com.bytedance.pipo.payment.common.lib.callback;

public interface ValueCallback<T> {
    void onValue(T value);
}
