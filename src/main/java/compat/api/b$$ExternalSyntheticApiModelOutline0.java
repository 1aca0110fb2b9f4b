/*
 * Static one-line forwarders give callers a single class for reaching several Android platform
 * calls. Each method passes its arguments straight to the matching framework method or field on
 * the object it is given, and returns the result unchanged. No state is kept, so the methods can
 * be called in any order.
 */
package compat.api;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyCallback;
import android.view.WindowManager;
import android.window.OnBackInvokedDispatcher;

import com.bytedance.react.framework.window.BRNWindowDialog;
import com.bytedance.ttgame.sdk.module.ui.NBDialog;
import com.evrivel.ue4.GameActivity;
import com.facebook.react.ReactRootView;

import java.util.concurrent.Executor;

public final class b$$ExternalSyntheticApiModelOutline0 {
    public static Intent registerReceiver(GameActivity gameActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Returns the sticky Intent that matches the filter, or null if there is none, as the
        // platform call does.
        return gameActivity.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    public static TelephonyCallback asTelephonyCallback(Object obj) {
        // The cast throws ClassCastException if obj is not a TelephonyCallback, and passes null
        // through.
        return (TelephonyCallback) obj;
    }

    public static OnBackInvokedDispatcher getBackInvokedDispatcher(BRNWindowDialog dialog) {
        return dialog.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getNbDialogBackInvokedDispatcher(NBDialog dialog) {
        return dialog.getOnBackInvokedDispatcher();
    }

    public static Executor getMainExecutor(GameActivity gameActivity) {
        return gameActivity.getMainExecutor();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // Only sets the field on this params object; no window is updated here.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void setForceDarkAllowed(ReactRootView reactRootView, boolean allow) {
        reactRootView.setForceDarkAllowed(allow);
    }
}
