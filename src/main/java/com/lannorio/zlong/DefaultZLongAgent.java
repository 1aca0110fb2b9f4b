/*
 * Fallback agent for the channel SDK whose query methods return an empty string and whose actions
 * return at once, so listeners passed in are never called.
 */
package com.lannorio.zlong;

/**
 * The inherited ZLongAgent constructor still registers this do-nothing object with
 * ActivityManager.
 */
public class DefaultZLongAgent extends ZLongAgent {
    public String getChannelId() {
        return "";
    }

    public String getECId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getOperators() {
        return "";
    }

    public void getNoticeState(int type, String extra, NoticeStateListener listener) {

    }


    public void initBBS(String appId) {

    }


    public void openBBS(int type, String appId, String extra, OpenBBSListener listener) {

    }

    public void sendGameEventLog(String event, String param) {

    }

    public void registerOOAPListener(OOAPListener listener) {

    }

    public void startQRLoginPC(String path, QRLoginPCListener listener) {
    }

    public void showUserCenter() {

    }

    public String sendExtAction(String path, String method, ExtActionListener listener) {
        return "";
    }

    public void gameStarted(String gameId) {

    }
}
