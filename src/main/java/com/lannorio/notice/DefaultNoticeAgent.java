/*
 * Logs the request parameters under "NoticeAgent" and answers at once on the caller's thread. A
 * null listener gets nothing.
 */
package com.lannorio.notice;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a notice service: every fetch reports failure with "{}".
 */
public class DefaultNoticeAgent extends NoticeAgent {
    @Override
    public void fetchNotice(String paramsJson, NoticeListener listener) {
        Logger.i("NoticeAgent", "DefaultNoticeAgent.fetchNotice: " + paramsJson);
        if (listener != null) {
            listener.OnNoticeFinish(false, "{}");
        }
    }
}
