/*
 * Success flag plus a result string, used by both real-name queries.
 */
package com.lannorio.realname;

/**
 * Receives the result of a real-name verification or query.
 */
public interface RealNameListener {
    void onResult(boolean success, String result);
}
