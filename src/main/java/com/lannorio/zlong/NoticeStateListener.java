package com.lannorio.zlong;

/**
 * Callback for ZLongAgent.getNoticeState; the second argument carries details.
 */
public interface NoticeStateListener {
    /**
     * 通知开关状态
     * @param result 状态
     * @param detail 详情
     */
    void onResult(boolean result,String detail);
}
