/*
 * Every call logs under "RealNameAgent". Both queries answer synchronously on the caller's thread,
 * and realNameVerify neither shows nor reports anything.
 */
package com.lannorio.realname;

import com.lannorio.Logger.Logger;

/**
 * Fallback without real-name verification: nothing is verified, and both queries report failure
 * with "{}".
 */
public class DefaultRealNameAgent extends RealNameAgent {
    @Override
    public void realNameVerify() {
        Logger.i("RealNameAgent", "DefaultRealNameAgent.realNameVerify");
    }

    @Override
    public void hasVerified(RealNameListener listener) {
        Logger.i("RealNameAgent", "DefaultRealNameAgent.hasVerified");
        // A null listener is accepted; the query then only logs.
        if (listener != null) {
            listener.onResult(false, "{}");
        }
    }

    @Override
    public void reqRealNameInfo(RealNameListener listener) {
        Logger.i("RealNameAgent", "DefaultRealNameAgent.reqRealNameInfo");
        if (listener != null) {
            listener.onResult(false, "{}");
        }
    }
}
