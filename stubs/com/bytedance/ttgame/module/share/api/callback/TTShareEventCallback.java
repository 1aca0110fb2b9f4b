// Stand-in for the publisher SDK's share result callback.
package com.bytedance.ttgame.module.share.api.callback;

import com.bytedance.ttgame.module.share.api.entity.TTShareResult;

public interface TTShareEventCallback {
    void onShareResultEvent(TTShareResult result);

    class EmptyShareEventCallBack implements TTShareEventCallback {
        @Override
        public void onShareResultEvent(TTShareResult result) {
        }
    }
}
