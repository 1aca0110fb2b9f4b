/*
 * Holds one download's id, title, status and byte counts, turns them into an Android notification,
 * and passes it to DownloadNotificationManager for posting. refreshProgress and refreshStatus
 * update the state and then call updateNotification, which builds the notification with
 * createNotification and hands it over. Progress refreshes are throttled to one per 500 ms, while
 * status refreshes are not. On Android S and later the notification fills the platform template;
 * earlier versions get a custom RemoteViews layout. On Android O and later, completed and failed
 * downloads use a high-importance vibrating channel and the other states use a silent default
 * channel; each channel is created once and cached in a static field of QueryResult.
 */
package com.bytedance.hades.downloader.impl.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bytedance.hades.downloader.R;
import com.bytedance.hades.downloader.impl.settings.DownloadSetting;

import g.hades.downloader.QueryResult;

class NotificationItem {
    private static final String NOTIFICATION_GROUP = "hades";

    private Context mContext;
    private int mId;
    private int mStatus;
    private long mCurBytes;
    private long mTotalBytes;
    private String mTitle;

    /**
     * Minimum gap in milliseconds between progress-driven rebuilds; the constructor sets it to
     * 500.
     */
    private int mNotifyDuration;
    /**
     * Time of the last accepted progress refresh. It starts at 0, which lets the first refresh
     * always pass.
     */
    private long mLastTime;

    public NotificationItem(Context context, int id, String title) {
        this.mContext = context;
        this.mId = id;
        this.mTitle = title;
        this.mNotifyDuration = 500;
    }

    // Status codes: 4 = downloading, -2 = paused, -3 = complete, -1 = failed.
    private Notification createNotification() {
        // Starts with the default channel. Only done (-3) or failed (-1) on Android O and later
        // switch to the strong channel.
        String channelId = "id_download_default";

        final Context context = this.mContext;
        final int status = this.mStatus;

        Notification.Builder builder;
        // Before O there are no channels, so done and failed notifications get the default sound,
        // vibration and lights instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context);
            if (status == -3 || status == -1) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
        } else {
            if (status == -3 || status == -1) {
                channelId = "id_download_strong";
                try {
                    // A failure while creating the channel is only logged, and the builder still
                    // targets the channel id.
                    if (QueryResult.strongChannel == null) {
                        QueryResult.strongChannel = new NotificationChannel("id_download_strong",
                                "channel_download", NotificationManager.IMPORTANCE_HIGH);
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        QueryResult.strongChannel.enableVibration(true);
                        notificationManager.createNotificationChannel(QueryResult.strongChannel);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (QueryResult.defaultChannel == null) {
                        QueryResult.defaultChannel = new NotificationChannel("id_download_default",
                                "channel_download", NotificationManager.IMPORTANCE_DEFAULT);
                        // The default channel plays no sound and shows no badge.
                        QueryResult.defaultChannel.setSound(null, null);
                        QueryResult.defaultChannel.setShowBadge(false);
                        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                                .createNotificationChannel(QueryResult.defaultChannel);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                builder = new Notification.Builder(context, channelId);
            } catch (NoSuchMethodError e) {
                builder = new Notification.Builder(context);
            }
        }

        builder.setWhen(System.currentTimeMillis());
        builder.setGroup(NOTIFICATION_GROUP);
        builder.setGroupSummary(false);

        builder.setSmallIcon(getSmallIcon());
        // Ongoing by default. The paused, done and failed branches below clear it, and
        // NotificationDispatcher only promotes ongoing notifications to the service foreground.
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setContentIntent(getClickContentIntent());
        // From S on, this branch fills the standard template and returns early, so the custom
        // layout below is never built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setContentTitle(this.mTitle);
            if (this.mStatus == 4) {
                String downloadSize = QueryResult.formatBytes(this.mCurBytes, true) + "/" + QueryResult.formatBytes(this.mTotalBytes, true);
                String downloading = downloadSize + " " + getString(R.string.download_notification_downloading);
                builder.setContentText(downloading);
                if (this.mTotalBytes > 0) {
                    // Percentage is computed in long arithmetic before the cast; for example, 30
                    // MB of 120 MB gives 25. It is skipped when the total is 0 or less, which
                    // avoids dividing by zero.
                    int progress = (int) (this.mCurBytes * 100 / this.mTotalBytes);
                    builder.setProgress(100, progress, false);
                }
            } else if (this.mStatus == -2) {
                String downloadSize = QueryResult.formatBytes(this.mCurBytes, false) + "/" + QueryResult.formatBytes(this.mTotalBytes, false);
                String resume = downloadSize + " " + getString(R.string.download_notification_paused);
                builder.setContentText(resume);
                if (this.mTotalBytes > 0) {
                    int progress = (int) (this.mCurBytes * 100 / this.mTotalBytes);
                    builder.setProgress(100, progress, false);
                }
                // The resume button fires getClickBtnIntent, which sends the id and the current
                // status to NotificationService.
                Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null,
                        getString(R.string.download_notification_resume), getClickBtnIntent());
                builder.addAction(actionBuilder.build());
                builder.setOngoing(false);
            } else if (this.mStatus == -3) {
                builder.setContentText(getString(R.string.download_notification_complete));
                builder.setOngoing(false);
            } else if (this.mStatus == -1) {
                builder.setContentText(getString(R.string.download_notification_failed));
                builder.setOngoing(false);
            }

            return builder.build();
        }

        // Before S, a custom layout shows the app icon, the title and the progress. Which of its
        // views stay visible depends on the status.
        RemoteViews remoteViews = createRemoteViews();
        remoteViews.setOnClickPendingIntent(R.id.download_action, getClickBtnIntent());
        remoteViews.setTextViewText(R.id.download_desc, this.mTitle);
        remoteViews.setViewVisibility(R.id.download_progress_new, View.VISIBLE);
        int progress = 0;
        if (this.mTotalBytes > 0) {
            progress = (int) (this.mCurBytes * 100 / this.mTotalBytes);
        }
        remoteViews.setProgressBar(R.id.download_progress_new, 100, progress, false);
        // Uses the app's own icon. If the lookup fails or returns 0, the layout's default image is
        // kept.
        int iconId = 0;
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                String packageName = context.getPackageName();
                ApplicationInfo ai = null;
                if (pm != null) {
                    ai = pm.getApplicationInfo(packageName, 0);
                }
                if (ai != null) {
                    iconId = ai.icon;
                }
            }
        } catch (Throwable ignored) {}
        if (iconId != 0) {
            remoteViews.setImageViewResource(R.id.download_icon, iconId);
        }

        // An empty action text hides the button below. For statuses other than the four handled
        // here, every text stays empty.
        String actionTxt = "";

        String result = "";
        String statusText = "";
        String downloadSize = "";

        if (this.mStatus == 4) {
            downloadSize = QueryResult.formatBytes(this.mCurBytes, true) + "/" + QueryResult.formatBytes(this.mTotalBytes, true);
            statusText = getString(R.string.download_notification_downloading);
            remoteViews.setViewVisibility(R.id.download_progress_new, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.download_text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.download_action, View.GONE);
            remoteViews.setViewVisibility(R.id.download_result, View.GONE);
        } else if (this.mStatus == -2) {
            downloadSize = QueryResult.formatBytes(this.mCurBytes, false) + "/" + QueryResult.formatBytes(this.mTotalBytes, false);
            statusText = getString(R.string.download_notification_paused);
            actionTxt = getString(R.string.download_notification_resume);
            remoteViews.setViewVisibility(R.id.download_text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.download_progress_new, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.download_result, View.GONE);
            builder.setOngoing(false);
        } else if (this.mStatus == -3) {
            result = getString(R.string.download_notification_complete);
            remoteViews.setViewVisibility(R.id.download_action, View.GONE);
            remoteViews.setViewVisibility(R.id.download_progress_new, View.GONE);
            remoteViews.setViewVisibility(R.id.download_text, View.GONE);
            remoteViews.setViewVisibility(R.id.download_result, View.VISIBLE);
            builder.setOngoing(false);
        } else if (this.mStatus == -1) {
            result = getString(R.string.download_notification_failed);
            remoteViews.setViewVisibility(R.id.download_action, View.GONE);
            remoteViews.setViewVisibility(R.id.download_progress_new, View.GONE);
            remoteViews.setViewVisibility(R.id.download_text, View.GONE);
            remoteViews.setViewVisibility(R.id.download_result, View.VISIBLE);
            builder.setOngoing(false);
        }

        remoteViews.setTextViewText(R.id.download_size, downloadSize);
        // When the total is unknown, the size text is made invisible but keeps its space in the
        // layout.
        if (this.mTotalBytes <= 0) {
            remoteViews.setViewVisibility(R.id.download_size, View.INVISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.download_size, View.VISIBLE);
        }
        remoteViews.setTextViewText(R.id.download_status, statusText);
        remoteViews.setTextViewText(R.id.download_result, result);
        if (TextUtils.isEmpty(actionTxt)) {
            remoteViews.setViewVisibility(R.id.download_action, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.download_action, actionTxt);
        }

        Notification n = builder.build();
        // Assigning contentView after build makes the custom layout the collapsed view.
        n.contentView = remoteViews;
        return n;
    }

    private RemoteViews createRemoteViews() {
        int layoutId = R.layout.download_notification_layout;

        RemoteViews remoteViews = new RemoteViews(this.mContext.getPackageName(), layoutId);
        try {
            if (QueryResult.isDarkMode(this.mContext)) {
                int rootId = R.id.download_root;
                int color = R.color.download_notification_material_background_color;
                remoteViews.setInt(rootId, "setBackgroundColor",
                        this.mContext.getResources().getColor(color));
            }
        } catch (Throwable ignored) {}

        return remoteViews;
    }

    private PendingIntent getClickBtnIntent() {
        // Uses the item id as the request code with FLAG_UPDATE_CURRENT, so each download keeps
        // one pending intent whose extras are replaced by the latest status.
        Intent intent = new Intent(this.mContext, NotificationService.class);
        intent.setAction("com.bytedance.hades.CLICK_BTN");
        intent.putExtra("id", mId);
        intent.putExtra("status", mStatus);
        return PendingIntent.getService(this.mContext,
                mId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getClickContentIntent() {
        Intent intent = null;
        // A notification_click value of 0 or more opens NotificationClickActivity; a negative
        // value launches the app's main entry instead.
        boolean clickIntent = DownloadSetting.getInstance().optInt("notification_click", 1) >= 0;
        if (clickIntent) {
            intent = new Intent(this.mContext, NotificationClickActivity.class);
        } else {
            intent = this.mContext.getPackageManager().getLaunchIntentForPackage(
                    this.mContext.getPackageName());
        }
        return PendingIntent.getActivity(this.mContext,
                mId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private String getString(int id) {
        return this.mContext.getResources().getString(id);
    }

    private void notify(Notification notification) {
        if (notification == null) {
            return;
        }

        DownloadNotificationManager.getInstance().notify(this.mContext, mId, mStatus, notification);
    }

    private int getSmallIcon() {
        return android.R.drawable.stat_sys_download_done;
    }

    public int getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void refreshProgress(long curBytes, long totalBytes) {
        long curTime = System.currentTimeMillis();
        // A refresh within 500 ms of the last accepted one is dropped without storing its byte
        // counts. The next accepted call sets them again.
        if (mLastTime != 0 && curTime - mLastTime < mNotifyDuration) {
            return;
        }

        this.mLastTime = curTime;
        this.mCurBytes = curBytes;
        this.mTotalBytes = totalBytes;
        // Every accepted progress refresh puts the status back to downloading (4).
        this.mStatus = 4;

        updateNotification();
    }

    public void refreshStatus(int status){
        // Not throttled, so every status change is rebuilt and handed over.
        this.mStatus = status;
        updateNotification();
    }

    /**
     * Updates the count without rebuilding; the new value appears on the next updateNotification.
     */
    public void setCurBytes(long curBytes) {
        mCurBytes = curBytes;
    }

    public void setTotalBytes(long totalBytes) {
        mTotalBytes = totalBytes;
    }

    public void updateNotification() {
        if (mContext == null) {
            return;
        }

        // Exceptions from building or posting are logged and swallowed, so callers such as
        // NotificationDispatcher never see them.
        try {
            Notification n = createNotification();
            notify(n);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
