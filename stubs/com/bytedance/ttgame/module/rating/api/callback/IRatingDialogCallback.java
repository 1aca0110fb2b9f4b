// Stand-in for the publisher SDK's events of a rating dialog.
package com.bytedance.ttgame.module.rating.api.callback;

public interface IRatingDialogCallback {
    void onDialogShow();

    void onDialogDismiss();

    void onPraiseBtnClick();

    void onFeedbackBtnClick();
}
