/*
 * Both gift calls log under GiftAgent's TAG and answer synchronously on the caller's thread. The
 * code, role and server arguments are ignored.
 */
package com.lannorio.gift;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a gift service: every exchange reports failure with "{}".
 */
public class DefaultGiftAgent extends GiftAgent {
    @Override
    public void getCDKeyGift(String code, String roleID, String server, GiftListener listener) {
        Logger.i(TAG, "DefaultGiftAgent.getCDKeyGift");
        // A null listener is accepted; nothing is then reported.
        if (listener != null) {
            listener.onGetGift(false, "{}");
        }
    }

    @Override
    public void getLinkGift(String roleID, String server, GiftListener listener) {
        Logger.i(TAG, "DefaultGiftAgent.getLinkGift");
        if (listener != null) {
            listener.onGetGift(false, "{}");
        }
    }
}
