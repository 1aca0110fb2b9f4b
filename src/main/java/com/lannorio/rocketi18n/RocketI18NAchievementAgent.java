/*
 * Implements the game's achievement calls on top of Google Play Games. Unlocking, incrementing and
 * showing achievements each take the current activity from ActivityManager, start the Play Games
 * task on that activity's UI thread and report the outcome to an optional listener. Each failure
 * path turns the exception into a message whose status code is -1 unless the exception is an
 * ApiException, logs it and passes it on to the listener. Every call returns at once, and results
 * arrive later through the task callbacks.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lannorio.Logger.Logger;
import com.lannorio.achievement.AchievementAgent;
import com.lannorio.achievement.AchievementsActionListener;
import com.lannorio.android.ActivityManager;

import java.util.Random;

public final class RocketI18NAchievementAgent extends AchievementAgent {
    private String TAG = "RocketI18NAchievementAgent";

    @Override
    public void unlockAchievement(
            String achievementId,
            AchievementsActionListener listener) {
        Logger.i(TAG, "RocketI18NAchievementAgent unlockAchievement: " + achievementId);
        Activity activity = ActivityManager.getActivity();
        AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
        // The task is started from the activity's UI thread, and its success and failure listeners
        // later run on the main thread.
        activity.runOnUiThread(() -> {
            // The immediate variant reports through the returned task whether the server update
            // succeeded, and that outcome drives the two listeners below.
            achievementsClient.unlockImmediate(achievementId)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (listener != null)
                                listener.onUnlockAchievementCallback(true, "success");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Example: a plain RuntimeException with message "x" yields "unlock
                            // achievement, code=-1, x".
                            int statusCode = -1;
                            if (e instanceof ApiException) {
                                statusCode = ((ApiException) e).getStatusCode();
                            }
                            String errorMsg = "unlock achievement, code=" + statusCode + ", " + e.getMessage();
                            Logger.e(TAG, errorMsg, e);
                            if (listener != null)
                                listener.onUnlockAchievementCallback(false, errorMsg);
                        }
                    });
        });
    }

    @Override
    public void increaseAchievementProgress(
            String achievementId,
            int progressStep,
            AchievementsActionListener listener) {
        Logger.i(TAG, "RocketI18NAchievementAgent increaseAchievement: " + achievementId + " progress: " + progressStep);
        Activity activity = ActivityManager.getActivity();
        AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
        activity.runOnUiThread(() -> {
            // progressStep is passed unchanged as the increment. The Boolean the task yields,
            // whether this step unlocked the achievement, is not forwarded, so the listener learns
            // only success or failure.
            achievementsClient.incrementImmediate(achievementId, progressStep)
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean unlocked) {
                            if (listener != null)
                                listener.onUpdateAchievementProgressCallback(true, "success");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            int statusCode = -1;
                            if (e instanceof ApiException) {
                                statusCode = ((ApiException) e).getStatusCode();
                            }
                            String errorMsg = "update achievement progress, code=" + statusCode + ", " + e.getMessage();
                            Logger.e(TAG, errorMsg, e);
                            if (listener != null)
                                listener.onUpdateAchievementProgressCallback(false, errorMsg);
                        }
                    });
        });
    }

    @Override
    public void showAchievements(AchievementsActionListener listener) {
        Logger.i(TAG, "RocketI18NAchievementAgent showAchievements");

        final Activity activity = ActivityManager.getActivity();
        activity.runOnUiThread(() -> {
            PlayGames.getAchievementsClient(activity).getAchievementsIntent()
                    .addOnSuccessListener(activity, new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The request code is random in 1 to 10000, since nextInt(10000)
                            // yields 0 to 9999. It is sent back in the success message, for
                            // example "success, reqID:42".
                            int randId = new Random().nextInt(10000) + 1;
                            activity.startActivityForResult(intent, randId);
                            // Success is reported as soon as the achievements screen is launched,
                            // not when the user closes it.
                            if (listener != null) {
                                listener.onShowAchievementsCallback(
                                        true,
                                        "success, reqID:" + randId);
                            }
                        }
                    }).addOnFailureListener(activity, e -> {
                int statusCode = -1;
                if (e instanceof ApiException) {
                    statusCode = ((ApiException) e).getStatusCode();
                }
                String errorMsg = "showAchievements, code=" + statusCode + ", " + e.getMessage();
                Logger.e(TAG, errorMsg, e);
                if (listener != null) {
                    listener.onShowAchievementsCallback(false, errorMsg);
                }
            });
        });
    }
}
