/*
 * Adapts the game's rating API to the Rocket SDK's IRatingService. showRatingView reads its
 * options from a JSON string, then either builds a RatingUIConfig for the SDK's default dialog or
 * registers an ICustomRatingDialog so the game draws its own. In the custom case, the SDK's
 * IRatingDialogCallback is captured in mPraiseDialogCallback when the SDK asks for the custom UI,
 * and the customView* methods relay the game's show, praise, feedback and dismiss events back to
 * it. Listeners passed to the setters are kept here as well as in the base class so that the SDK
 * callbacks can reach them.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.rating.api.IRatingService;
import com.bytedance.ttgame.module.rating.api.callback.CustomDialogManager;
import com.bytedance.ttgame.module.rating.api.callback.ICustomRatingDialog;
import com.bytedance.ttgame.module.rating.api.callback.IRatingDialogCallback;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;
import com.bytedance.ttgame.module.rating.api.configration.IRatingUIConfig;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.rate.IButtonClickListener;
import com.lannorio.rate.ICustomUIListener;
import com.lannorio.rate.RateAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NRateAgent extends RateAgent {

    private static final String TAG = "RocketI18NRateAgent";

    /**
     * Null until the SDK first calls onCustomRatingShow. While it is null the customView* methods
     * do nothing; afterwards they use the most recently fetched callback.
     */
    private IRatingDialogCallback mPraiseDialogCallback = null;
    /**
     * Must be set before showRatingView for the custom dialog path; otherwise the SDK's show
     * request is only logged as an error.
     */
    private ICustomUIListener mCustomUIListener = null;
    /**
     * Read when showRatingView builds its RatingConfig, so setting it later does not affect a
     * request already made.
     */
    private IButtonClickListener mButtonClickListener = null;

    @Override
    public void setCustomUICallback(ICustomUIListener callback) {
        super.setCustomUICallback(callback);
        this.mCustomUIListener = callback;
    }

    /**
     * SDK 按钮点击回调
     */
    @Override
    public void setButtonsClickCallback(IButtonClickListener callback) {
        super.setButtonsClickCallback(callback);
        this.mButtonClickListener = callback;
    }


    /**
     * 显示评价 UI;
     * 说明：
     * isDefaultDialog 为 false 时使用游戏自定义对话框，需要先调用 `setCustomUICallback`，
     * SDK 会通过回调 onShowCustomUI 通知游戏显示评价 UI。
     *
     * 当玩家看到游戏内评价界面时，游戏需要调用 customViewShow 接口
     *
     * 当玩家好评时，游戏需要调用 customViewPraise 接口
     *
     * 当玩家给出反馈时（差评），游戏需要调用 customViewFeedback 接口
     *
     * 当玩家退出弹窗时，游戏需要调用 customViewDismiss 接口
     *
     * @param jsonStr 评价配置 JSON
     */
    @Override
    public void showRatingView(String jsonStr) {
        Logger.i(TAG, "showRatingView: " + jsonStr);

        final IRatingService rateAgent = Rocket.getInstance().getComponent(IRatingService.class);
        // If the rating component is unavailable, the call returns without any callback.
        if (rateAgent == null) {
            return;
        }

        boolean isDefaultDialog;
        boolean isServerJudge;
        String mainTitle;
        String secondTitle;
        String positiveBtnText;
        String negativeBtnText;

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Absent keys fall back to defaults. An empty object {} shows the default dialog with
            // isServerJudge false, titles "mainTitle" and "secondTitle", and buttons "Submit" and
            // "Cancel". Invalid JSON returns before anything is shown.
            isDefaultDialog = jsonObject.optBoolean("isDefaultDialog", true);
            isServerJudge = jsonObject.optBoolean("isServerJudge", false);
            mainTitle = jsonObject.optString("mainTitle", "mainTitle");
            secondTitle = jsonObject.optString("secondTitle", "secondTitle");
            positiveBtnText = jsonObject.optString("positiveBtnText", "Submit");
            negativeBtnText = jsonObject.optString("negativeBtnText", "Cancel");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        RatingUIConfig ratingUIConfig;
        // Read once per request; this is the activity passed to the SDK at the end.
        Activity activity = ActivityManager.getActivity();
        if (isDefaultDialog) {
            ratingUIConfig = new RatingUIConfig(mainTitle, secondTitle, positiveBtnText, negativeBtnText);
        } else {
            // Registered again on every custom-dialog request. mPraiseDialogCallback is fetched
            // from CustomDialogManager only inside onCustomRatingShow, at the moment the SDK asks
            // for the UI.
            rateAgent.setCustomUICallback(new ICustomRatingDialog() {
                @Override public void onCustomRatingShow() {
                    mPraiseDialogCallback =
                            CustomDialogManager.Companion.getInstance().getIPraiseDialogCallback();

                    if (mCustomUIListener != null) {
                        mCustomUIListener.onShowCustomUI();
                        Logger.i(TAG, "onShowCustomUI, game should show rating dialog at this moment.");
                    } else {
                        Logger.e(TAG, "showRatingView error: CustomUICallback not set when using custom dialog.");
                    }
                }
            });

            // Custom mode carries no UI config, so defaultUIConfig returns null for this request.
            ratingUIConfig = null;
        }

        RatingConfig config =
                new RatingConfig(isDefaultDialog,
                                 isServerJudge,
                                 ratingUIConfig,
                                 mButtonClickListener);

        rateAgent.showRatingView(activity, config);
    }

    @Override
    public void customViewShow() {
        Logger.i(TAG, "customViewShow");

        if (mPraiseDialogCallback != null) {
            mPraiseDialogCallback.onDialogShow();
        }
    }

    @Override
    public void customViewDismiss() {
        Logger.i(TAG, "customViewDismiss");

        if (mPraiseDialogCallback != null) {
            mPraiseDialogCallback.onDialogDismiss();
        }
    }

    @Override
    public void customViewPraise() {
        Logger.i(TAG, "customViewPraise");

        if (mPraiseDialogCallback != null) {
            mPraiseDialogCallback.onPraiseBtnClick();
        }
    }

    @Override
    public void customViewFeedback() {
        Logger.i(TAG, "customViewFeedback");

        if (mPraiseDialogCallback != null) {
            mPraiseDialogCallback.onFeedbackBtnClick();
        }
    }

    /**
     * 评价 UI 配置类
     */
    private static class RatingUIConfig extends IRatingUIConfig {

        private String mMainTitle;
        private String mSecondTitle;
        private String mPositiveBtnText;
        private String mNegativeBtnText;

        public RatingUIConfig(String mainTitle,
                              String secondTitle,
                              String positiveBtnText,
                              String negativeBtnText) {
            mMainTitle = mainTitle;
            mSecondTitle = secondTitle;
            mPositiveBtnText = positiveBtnText;
            mNegativeBtnText = negativeBtnText;
        }

        /**
         * 弹窗中的第一行文字
         */
        @Override public String getMainTitleString() {
            return mMainTitle;
        }

        /**
         * 弹窗中的消极按钮文字
         */
        @Override public String getNegativeBtnText() {
            return mNegativeBtnText;
        }

        /**
         * 弹窗中的积极按钮文字
         */
        @Override public String getPositiveBtnText() {
            return mPositiveBtnText;
        }

        /**
         * 弹窗中的第二行文字
         */
        @Override public String getSecondTitleString() {
            return mSecondTitle;
        }
    }


    /**
     * Snapshot of one showRatingView request that the SDK queries; only packageName reads live
     * state.
     */
    private static class RatingConfig implements IRatingConfig {

        private final boolean mIsDefaultDialog;
        private final boolean mIsServerJudge;
        private final RatingUIConfig mRatingUIConfig;
        private final IButtonClickListener mListener;

        public RatingConfig(boolean isDefaultDialog,
                            boolean isServerJudge,
                            RatingUIConfig ratingUIConfig,
                            IButtonClickListener listener) {
            mIsDefaultDialog = isDefaultDialog;
            mIsServerJudge = isServerJudge;
            mRatingUIConfig = ratingUIConfig;
            mListener = listener;
        }

        /**
         * 提供评价 UI 配置数据
         *
         * @return 评价 UI 配置
         */
        @Override public IRatingUIConfig defaultUIConfig() {
            return mRatingUIConfig;
        }

        /**
         * 负面点评跳转
         */
        @Override public void goToFeedback(Context context, String gameId) {
            Logger.i(TAG, "clicked negative btn.");
            if (mListener != null) {
                // Hands the SDK's gameId to the game's feedback listener; the Context argument is
                // not used.
                mListener.onFeedbackClick (gameId);
            }
        }

        /**
         * 选择显示弹窗的类型
         * 为 true 表示显示默认评价弹窗
         * 为 false 表示显示游戏自定义的评价弹窗
         */
        @Override public boolean needShowDefaultDialog() {
            return mIsDefaultDialog;
        }

        @Override public String packageName() {
            // Resolved from the current activity each time the SDK asks.
            return ActivityManager.getActivity().getPackageName();
        }

        /**
         * 是否由服务端判断
         */
        @Override public boolean serverJudge() {
            return mIsServerJudge;
        }
    }
}
