// Stand-in for Google Play Games v2's achievements client (play-services-games-v2 is not on Maven Central).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface AchievementsClient {
    Task<Void> unlockImmediate(String id);

    Task<Boolean> incrementImmediate(String id, int numSteps);

    Task<Intent> getAchievementsIntent();
}
