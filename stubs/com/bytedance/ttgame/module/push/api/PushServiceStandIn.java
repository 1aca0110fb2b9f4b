// Stand-in for the publisher SDK's push service: no push server; local notifications are kept and fired on the
// main looper (delays in seconds), each one posted as an Android notification and handed to the push callbacks.
package com.bytedance.ttgame.module.push.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.Rocket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushServiceStandIn implements IPushService {
    private static final String CHANNEL = "local_push";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IActivityAwarePushCallback> callbacks = new ArrayList<>();
    private final Map<String, Runnable> scheduled = new HashMap<>();

    private static Context context() {
        return Rocket.getInstance().getApplication();
    }

    @Override
    public boolean areNotificationEnabled() {
        Context ctx = context();
        return ctx != null && NotificationManagerCompat.from(ctx).areNotificationsEnabled();
    }

    @Override
    public void enableNotification(boolean showDialog) {
        Context ctx = context();
        if (ctx != null && showDialog) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    @Override
    public synchronized void addPushCallback(IActivityAwarePushCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void addLocalNotification(String title, String content, long delay, String id, PushInfo info, ILocalPushCallback cb) {
        schedule(title, content, System.currentTimeMillis() + delay * 1000, 0, 0, id, info, cb);
    }

    @Override
    public void addLocalNotification(String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb) {
        schedule(title, content, time.getTimeInMillis(), 0, 0, id, info, cb);
    }

    @Override
    public void addRepeatLocalNotification(String title, String content, long interval, String id, PushInfo info, ILocalPushCallback cb) {
        if (interval <= 0) {
            cb.onFail(new GSDKError(-3003, "interval must be positive"));
            return;
        }
        schedule(title, content, System.currentTimeMillis() + interval * 1000, Calendar.SECOND, (int) interval, id, info, cb);
    }

    @Override
    public void addRepeatDayLocalNotification(String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb) {
        schedule(title, content, time.getTimeInMillis(), Calendar.DAY_OF_YEAR, 1, id, info, cb);
    }

    @Override
    public void addRepeatWeekLocalNotification(String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb) {
        schedule(title, content, time.getTimeInMillis(), Calendar.WEEK_OF_YEAR, 1, id, info, cb);
    }

    @Override
    public void addRepeatMonthLocalNotification(int day, String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb) {
        if (day < 1 || day > 31) {
            cb.onFail(new GSDKError(-3004, "day of month out of range"));
            return;
        }
        Calendar first = (Calendar) time.clone();
        first.set(Calendar.DAY_OF_MONTH, Math.min(day, first.getActualMaximum(Calendar.DAY_OF_MONTH)));
        schedule(title, content, first.getTimeInMillis(), Calendar.MONTH, 1, id, info, cb);
    }

    /** A repeating one whose first time has passed starts at its next repetition; a one-shot one fails. */
    private void schedule(String title, String content, long at, int repeatField, int repeatAmount, String id,
                          PushInfo info, ILocalPushCallback cb) {
        if (title == null || title.isEmpty()) {
            cb.onFail(new GSDKError(-3001, "title is empty"));
            return;
        }
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(at);
        while (repeatAmount > 0 && next.getTimeInMillis() < System.currentTimeMillis()) {
            next.add(repeatField, repeatAmount);
        }
        if (next.getTimeInMillis() < System.currentTimeMillis()) {
            cb.onFail(new GSDKError(-3002, "time has passed"));
            return;
        }
        final String key = id == null || id.isEmpty() ? UUID.randomUUID().toString() : id;
        removeLocalNotification(key);
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                if (repeatAmount > 0) {
                    next.add(repeatField, repeatAmount);
                    handler.postDelayed(this, Math.max(0, next.getTimeInMillis() - System.currentTimeMillis()));
                } else {
                    synchronized (PushServiceStandIn.this) {
                        scheduled.remove(key);
                    }
                }
                show(key, title, content);
                List<IActivityAwarePushCallback> targets;
                synchronized (PushServiceStandIn.this) {
                    targets = new ArrayList<>(callbacks);
                }
                for (IActivityAwarePushCallback callback : targets) {
                    callback.onReceivedPush(info);
                }
            }
        };
        synchronized (this) {
            scheduled.put(key, fire);
        }
        handler.postDelayed(fire, next.getTimeInMillis() - System.currentTimeMillis());
        cb.onSuccess(key);
    }

    private static void show(String key, String title, String content) {
        Context ctx = context();
        if (ctx == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Local push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, CHANNEL);
        } else {
            builder = new Notification.Builder(ctx);
        }
        nm.notify(key, 0, builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(content).build());
    }

    /** Ids of the local notifications still to fire. */
    public synchronized List<String> pending() {
        return new ArrayList<>(scheduled.keySet());
    }

    @Override
    public void removeLocalNotification(String id) {
        Runnable old;
        synchronized (this) {
            old = scheduled.remove(id);
        }
        if (old != null) {
            handler.removeCallbacks(old);
        }
    }

    @Override
    public void removeAllLocalNotification() {
        for (String id : pending()) {
            removeLocalNotification(id);
        }
    }
}
