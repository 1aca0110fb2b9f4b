/*
 * A fallback achievement agent that AchievementAgent.createInstance builds when no configured
 * class loads. Each operation only logs its own name under the shared TAG and never calls the
 * listener it is given.
 */
package com.lannorio.achievement;

import com.lannorio.Logger.Logger;

final class DefaultAchievementAgent extends com.lannorio.achievement.AchievementAgent {

    @Override
    public void unlockAchievement(String achievementId, AchievementsActionListener achievementsActionListener) {
        Logger.i(TAG, "DefaultAchievementAgent unlockAchievement");
    }

    @Override
    public void increaseAchievementProgress(String achievementId, int numSteps, AchievementsActionListener achievementsActionListener) {
        Logger.i(TAG, "DefaultAchievementAgent increaseAchievementProgress");
    }

    @Override
    public void showAchievements(AchievementsActionListener achievementsActionListener) {
        Logger.i(TAG, "DefaultAchievementAgent showAchievements");
    }
}
