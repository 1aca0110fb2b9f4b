/*
 * Forwards the notice finish flag and URL to native code through nativeFetchNotice, unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.notice.NoticeListener;

public class UENoticeListener implements NoticeListener {

    @Override
    public void OnNoticeFinish(boolean succeed, String url) {
        nativeFetchNotice(succeed, url);
    }

    public native void nativeFetchNotice(boolean succeed, String url);
}
