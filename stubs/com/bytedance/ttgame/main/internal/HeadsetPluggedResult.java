// Stand-in for the publisher SDK's headset state answered by Rocket.isHeadsetPlugged.
package com.bytedance.ttgame.main.internal;

public class HeadsetPluggedResult {
    public boolean isPlugged;

    public HeadsetPluggedResult(boolean isPlugged) {
        this.isPlugged = isPlugged;
    }
}
