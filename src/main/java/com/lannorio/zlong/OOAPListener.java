/*
 * Single-method callback that hands a string result back to the caller.
 */
package com.lannorio.zlong;

public interface OOAPListener {

    void onResult(String result);
}
