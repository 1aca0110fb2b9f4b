/*
 * Reports a country-code query: onSuccess with the code, otherwise onFailed with a GSDKError.
 */
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

public interface IQueryCountryCodeCallback {
    void onSuccess(String countryCode);

    void onFailed(GSDKError errInfo);
}
