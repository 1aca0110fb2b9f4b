/*
 * Single callback; result holds the fetched data or an error.
 */
package com.lannorio.notice;

/**
 * Receives the announcements fetched by NoticeAgent.fetchNotice.
 */
public interface NoticeListener {
    void OnNoticeFinish(boolean succeed, String result);
}
