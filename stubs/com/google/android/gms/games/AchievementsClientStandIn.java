// Stand-in for Google Play Games v2's achievements client: keeps each achievement's steps for the process; every achievement here has TOTAL_STEPS steps, since no Play Console definitions are at hand.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

class AchievementsClientStandIn implements AchievementsClient {
    static final int TOTAL_STEPS = 100;
    /** Play Games status codes: STATUS_ACHIEVEMENT_UNKNOWN and DEVELOPER_ERROR. */
    private static final int ACHIEVEMENT_UNKNOWN = 3001;
    private static final int DEVELOPER_ERROR = 10;
    /**
     * Progress lives in this static map for the process, unlike Play Games, which keeps it on its
     * servers for each player; any non-empty id counts as a 100-step achievement.
     */
    private static final Map<String, Integer> steps = new HashMap<>();

    private static <T> Task<T> fail(int code, String message) {
        return Tasks.forException(new ApiException(new Status(code, message)));
    }

    @Override
    public Task<Void> unlockImmediate(String id) {
        if (id == null || id.isEmpty()) {
            return fail(ACHIEVEMENT_UNKNOWN, "unknown achievement");
        }
        synchronized (steps) {
            steps.put(id, TOTAL_STEPS);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Boolean> incrementImmediate(String id, int numSteps) {
        if (id == null || id.isEmpty()) {
            return fail(ACHIEVEMENT_UNKNOWN, "unknown achievement");
        }
        if (numSteps <= 0) {
            return fail(DEVELOPER_ERROR, "numSteps must be greater than 0");
        }
        synchronized (steps) {
            Integer current = steps.get(id);
            int now = Math.min(TOTAL_STEPS, (current == null ? 0 : current) + numSteps);
            steps.put(id, now);
            return Tasks.forResult(now >= TOTAL_STEPS);
        }
    }

    @Override
    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }
}
