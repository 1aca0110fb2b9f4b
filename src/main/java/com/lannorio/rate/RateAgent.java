/*
 * createInstance picks the implementation once, by reflection on the configured class name. It
 * falls back to DefaultRateAgent when the name is empty or loading fails, and getInstance returns
 * the chosen object afterwards. The two setters only store listeners in protected fields, and
 * subclasses decide when to call them. The show, dismiss, praise and feedback calls are all left
 * to each subclass.
 */
package com.lannorio.rate;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

/**
 * Singleton whose concrete class is named by the "rate_agent_class" config entry, falling back
 * to DefaultRateAgent.
 */
public abstract class RateAgent {
    private static RateAgent instance;

    /**
     * Stays null until setCustomUICallback runs, and a later call replaces it.
     */
    protected ICustomUIListener customUIListener;
    protected IButtonClickListener buttonClickListener;

    public static RateAgent createInstance(Context context) {
        // Checked only with assertions enabled.
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("rate_agent_class");
            Logger.i("RateAgent", "Start to create the RateAgent: " + className);
            // An empty name skips reflection and goes straight to the default.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("RateAgent", "Create the RateAgent: " + className);
                instance = (RateAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("RateAgent", "Create rate agent failed.", e);
        }
        if (instance == null) {
            Logger.i("RateAgent", "Create default RateAgent.");
            instance = new DefaultRateAgent();
        }
        return instance;
    }

    public static RateAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public void setCustomUICallback(ICustomUIListener callback) {
        customUIListener = callback;
    }

    public void setButtonsClickCallback(IButtonClickListener callback) {
        buttonClickListener = callback;
    }

    public abstract void showRatingView(String jsonStr);

    public abstract void customViewShow();

    public abstract void customViewDismiss();

    public abstract void customViewPraise();

    public abstract void customViewFeedback();
}
