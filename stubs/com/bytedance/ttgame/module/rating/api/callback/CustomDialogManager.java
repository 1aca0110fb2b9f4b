// Stand-in for the publisher SDK's holder of the current game-drawn rating dialog's callback.
package com.bytedance.ttgame.module.rating.api.callback;

public final class CustomDialogManager {
    public static final Companion Companion = new Companion();
    private static final CustomDialogManager instance = new CustomDialogManager();

    private IRatingDialogCallback praiseDialogCallback;

    public IRatingDialogCallback getIPraiseDialogCallback() {
        return praiseDialogCallback;
    }

    public void setIPraiseDialogCallback(IRatingDialogCallback callback) {
        praiseDialogCallback = callback;
    }

    public static final class Companion {
        public CustomDialogManager getInstance() {
            return instance;
        }
    }
}
