/*
 * Notified once settings are updated; chain defaults to doing nothing.
 */
package com.bytedance.pipo.payment.common.lib.callback;

public interface SettingsListener {
    void onSettingsUpdated();

    default void chain(SettingsListener callback) {
    }
}
