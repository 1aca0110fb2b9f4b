/*
 * Success flag and result string, used by both CD-key and link gifts.
 */
package com.lannorio.gift;

/**
 * Receives the result of a gift exchange.
 */
public interface GiftListener {
    void onGetGift(boolean success, String result);
}
