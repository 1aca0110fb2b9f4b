/*
 * Several purchase calls share this listener, so the meaning of result depends on the call.
 */
package com.lannorio.purchase;

/**
 * Success flag and JSON result of a PurchaseAgent call.
 */
public interface CommonListener {
    void onResult(boolean success, String result);
}
