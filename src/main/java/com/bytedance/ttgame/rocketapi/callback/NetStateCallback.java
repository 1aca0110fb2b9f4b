/*
 * Receives the new network state as an int through stateChanged.
 */
package com.bytedance.ttgame.rocketapi.callback;

public interface NetStateCallback {
    void stateChanged(int netState);
}
