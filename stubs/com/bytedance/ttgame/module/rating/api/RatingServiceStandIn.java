// Stand-in for the publisher SDK's rating service: shows a plain dialog with the game's texts, or hands the prompt to the game's own dialog; feedback goes back to the game's config.
package com.bytedance.ttgame.module.rating.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.ttgame.module.rating.api.callback.CustomDialogManager;
import com.bytedance.ttgame.module.rating.api.callback.ICustomRatingDialog;
import com.bytedance.ttgame.module.rating.api.callback.IRatingDialogCallback;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;
import com.bytedance.ttgame.module.rating.api.configration.IRatingUIConfig;

public class RatingServiceStandIn implements IRatingService {
    private ICustomRatingDialog customDialog;

    @Override
    public void setCustomUICallback(ICustomRatingDialog customDialog) {
        this.customDialog = customDialog;
    }

    @Override
    public void showRatingView(final Activity activity, final IRatingConfig config) {
        if (!config.needShowDefaultDialog()) {
            CustomDialogManager.Companion.getInstance().setIPraiseDialogCallback(new IRatingDialogCallback() {
                @Override public void onDialogShow() { }
                @Override public void onDialogDismiss() { }
                @Override public void onPraiseBtnClick() { }

                @Override
                public void onFeedbackBtnClick() {
                    config.goToFeedback(activity, config.packageName());
                }
            });
            if (customDialog != null) {
                customDialog.onCustomRatingShow();
            }
            return;
        }
        IRatingUIConfig ui = config.defaultUIConfig();
        new AlertDialog.Builder(activity)
                .setTitle(ui.getMainTitleString())
                .setMessage(ui.getSecondTitleString())
                .setPositiveButton(ui.getPositiveBtnText(), null)
                .setNegativeButton(ui.getNegativeBtnText(),
                        (dialog, which) -> config.goToFeedback(activity, config.packageName()))
                .show();
    }
}
