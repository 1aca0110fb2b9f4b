// Stand-in for the publisher SDK's headset or battery state change.
package com.bytedance.ttgame.rocketapi.callback;

public interface StateChangedCallback {
    void stateChanged(boolean state);
}
