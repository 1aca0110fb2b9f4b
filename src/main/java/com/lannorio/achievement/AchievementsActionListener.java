package com.lannorio.achievement;

/**
 * One callback per achievement operation. Each receives a success flag and an error message.
 */
public interface AchievementsActionListener {
    /**
     * 解锁成就操作回调
     * @param isSuccess
     * @param errorMsg
     */
    public void onUnlockAchievementCallback(boolean isSuccess, String errorMsg);

    /**
     * 成就进度增长操作回调
     * @param isSuccess
     * @param errorMsg
     */
    public void onUpdateAchievementProgressCallback(boolean isSuccess, String errorMsg);


    /**
     * 成就操作回调
     * @param isSuccess
     * @param errorMsg
     */
    public void onShowAchievementsCallback(boolean isSuccess, String errorMsg);
}
