/*
 * Holds a country-code query result: a GSDKError and a code that defaults to empty.
 */
package com.bytedance.ttgame.channelapi;

import com.bytedance.ttgame.base.GSDKError;

public class IQueryCountryCodeResult {
    public GSDKError gsdkError;
    public String countryCode = "";

}
