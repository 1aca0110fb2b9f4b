/*
 * Declares the payment settings: three flags, three JSON objects and one long, with
 * setSecSdkEnabled as the only setter declared here. PaymentOnlineSettings$$SettingImpl reads
 * these values from storage and falls back to fixed defaults.
 */
package com.bytedance.pipo.payment.common.lib.settings;

import com.bytedance.push.settings.ISettings;
import com.bytedance.push.settings.annotation.f_2;

import org.json.JSONObject;

@f_2(storageKey = "global_payment_online_settings")
public interface PaymentOnlineSettings extends ISettings {
    boolean isServerValidateRenewEnabled();

    boolean isSecSdkEnabled();

    void setSecSdkEnabled(boolean value);

    boolean isSecSdkDynamicKeyEnabled();

    JSONObject getRestoreSettings();

    JSONObject getValidateReceiptSettings();

    JSONObject getDynamicErrorCodes();

    long getSkuCacheExpirationTime();
}
