// Stand-in for the publisher SDK's request that the game show its own rating dialog.
package com.bytedance.ttgame.module.rating.api.callback;

public interface ICustomRatingDialog {
    void onCustomRatingShow();
}
