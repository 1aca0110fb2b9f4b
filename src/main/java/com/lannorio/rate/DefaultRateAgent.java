/*
 * Every RateAgent operation logs under the "RateAgent" tag and does nothing else. The custom UI
 * and button listeners stored by the base class are never called here.
 */
package com.lannorio.rate;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a rating service: no rating view is shown and the custom view events are only
 * logged.
 */
public class DefaultRateAgent extends RateAgent {
    @Override
    public void showRatingView(String jsonStr) {
        // The JSON configuration is only logged and never parsed.
        Logger.i("RateAgent", "DefaultRateAgent.showRatingView: " + jsonStr);
    }

    @Override
    public void customViewShow() {
        Logger.i("RateAgent", "DefaultRateAgent.customViewShow");
    }

    @Override
    public void customViewDismiss() {
        Logger.i("RateAgent", "DefaultRateAgent.customViewDismiss");
    }

    @Override
    public void customViewPraise() {
        Logger.i("RateAgent", "DefaultRateAgent.customViewPraise");
    }

    @Override
    public void customViewFeedback() {
        Logger.i("RateAgent", "DefaultRateAgent.customViewFeedback");
    }
}
