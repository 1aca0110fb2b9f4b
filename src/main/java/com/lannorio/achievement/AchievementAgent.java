package com.lannorio.achievement;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

/**
 * Abstract base whose operations do nothing. The concrete agent comes from the
 * "achievement_agent_class" config entry, and DefaultAchievementAgent is the fallback.
 */
public abstract class AchievementAgent implements ApplicationListener, ActivityListener {
    private static AchievementAgent instance = null;
    protected static final String TAG = "AchievementAgent";
    protected static Context context= null;

    /**
     * Stores the context before instantiating, so subclasses can already read it in their
     * constructors. Failure falls back the same way as the A/B test agent, but no flag records
     * which agent was chosen.
     */
    static public AchievementAgent createInstance(Context applicationContext) {
        assert (instance == null);

        context = applicationContext;
        try {
            String classPath = OasisUtilHelp.getConfigClassName("achievement_agent_class");
            Logger.i(TAG, "Start to create the AchievementAgent: " + classPath);
            if (!classPath.isEmpty()) {
                Class<?> cls = Class.forName(classPath);
                Logger.i(TAG, "Create the AchievementAgent: " + classPath);
                // A class that does not extend AchievementAgent fails this cast, and the catch
                // below turns that into the default agent.
                instance = (AchievementAgent) cls.newInstance();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Create achievement agent failed.", e);
        }

        if (instance == null) {
            Logger.i(TAG, "Create default AchievementAgent.");
            instance = new DefaultAchievementAgent();
        }
        return instance;
    }

    /**
     * Returns null if createInstance has not run and assertions are disabled.
     */
    static public AchievementAgent getInstance() {
        assert (instance != null);
        return instance;
    }

    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    /**
     * The constructor registers every agent, including the default one, for lifecycle callbacks.
     */
    public AchievementAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    /**
     * Unlocks the achievement with the given ID.
     * @param achievementId The ID of the achievement to unlock.
     *
     */
    public void unlockAchievement(String achievementId, AchievementsActionListener listener) {

    }

    /**
     * Increments the specified achievement by the specified number of steps.
     * @param achievementId The ID of the achievement to increment.
     * @param numSteps The number of steps by which to increase the specified achievement.
     */
    public void increaseAchievementProgress(String achievementId, int numSteps, AchievementsActionListener listener){

    }

    /**
     * Display Achievements
     */
    public void showAchievements(AchievementsActionListener listener) {

    }
}
