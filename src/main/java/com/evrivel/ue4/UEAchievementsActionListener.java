/*
 * Forwards the three achievement callbacks to native code, each tagged with a native handle stored
 * on this listener, so native code gets back the value it registered along with the success flag
 * and message.
 */
package com.evrivel.ue4;

import com.lannorio.achievement.AchievementsActionListener;

public class UEAchievementsActionListener implements AchievementsActionListener {
    /**
     * Stays 0 until initCallback is called; callbacks arriving before then pass 0 to native code.
     */
    private long thisCallback = 0;
    /**
     * Call this before the listener can receive callbacks, so every callback carries the handle.
     */
    public void initCallback(long cppPtr) {
        thisCallback = cppPtr;
    }

    @Override
    public void onUnlockAchievementCallback(boolean isSuccess, String msg) {
        nativeOnUnlockAchievementCallback(isSuccess, msg, thisCallback);
    }

    @Override
    public void onUpdateAchievementProgressCallback(boolean isSuccess, String msg) {
        nativeOnUpdateAchievementProgressCallback(isSuccess, msg, thisCallback);
    }

    @Override
    public void onShowAchievementsCallback(boolean isSuccess, String errorMsg) {
        nativeOnShowAchievementsCallback(isSuccess, errorMsg, thisCallback);
    }

    public native void nativeOnUnlockAchievementCallback(boolean isSuccess, String errorMsg, long thisCallback);
    public native void nativeOnUpdateAchievementProgressCallback(boolean isSuccess, String errorMsg, long thisCallback);
    public native void nativeOnShowAchievementsCallback(boolean isSuccess, String errorMsg, long thisCallback);

}
