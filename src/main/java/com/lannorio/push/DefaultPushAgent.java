/*
 * Fallback push agent used when no configured class loads: it stores the callback without calling
 * it and only logs each call.
 */
package com.lannorio.push;

import com.lannorio.Logger.Logger;

final class DefaultPushAgent extends PushAgent {
    private PushListener pushListener;

    @Override
    public void setPushCallback(PushListener listener) {
        Logger.i("Oasis.Push", "DefaultPushAgent.setPushCallback");
        pushListener = listener;
    }
    @Override
    public void tryEnableNotification(boolean enable) {
        Logger.i("Oasis.Push", "DefaultPushAgent.tryEnableNotification");
    }
}
