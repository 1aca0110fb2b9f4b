/*
 * Throttles and posts download notifications on one background NotifyThread, and lends one ongoing
 * notification at a time to the download service as its foreground notification. Callers enter
 * through notifyWithStatus or removeNotification, which queue work onto that thread. Status
 * changes pass through scheduleNotify, which spaces posts about 900 ms apart and keeps at most one
 * delayed post per id in pendingNotifications. The static fields are shared by every instance.
 * foregroundId is -1 when the service mode does not allow foreground, 0 when the slot is free, and
 * otherwise the id that holds it.
 */
package com.bytedance.hades.downloader.impl.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.hades.downloader.impl.DownloadComponentManager;
import com.bytedance.hades.downloader.impl.service.IDownloadServiceHandler;
import com.bytedance.hades.downloader.impl.settings.DownloadSetting;

import g.hades.downloader.NotifyThread;

public class NotificationDispatcher {

	public NotificationManager notificationManager;

	public static int foregroundId = -1;
	public static boolean foregroundEnabled = true;
	/**
	 * Time of the latest post, or of the next scheduled one. scheduleNotify pushes it forward by
	 * its delay so that later status posts queue behind it.
	 */
	public static volatile long lastNotifyTime;
	/**
	 * Moved together with lastNotifyTime whenever a post is scheduled. Progress updates are
	 * dropped until more than 900 ms have passed after it.
	 */
	public static volatile long lastProgressTime;

	public NotifyThread notifyThread;
	/**
	 * Holds at most one waiting notification per id. It is read and written only while
	 * synchronized on the array itself.
	 */
	public final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);
	public final IDownloadServiceHandler serviceHandler;

	{
		// The initializer runs before the constructor body. It opens the foreground slot (0) only
		// when download_service is 2 or more and the slot is still -1; a value left at -1 keeps
		// every notification off the foreground path.
		startNotifyThread();
		if(DownloadSetting.getInstance().optInt("download_service", 2) >= 2 && foregroundId == -1)
			foregroundId = 0;
		serviceHandler = DownloadComponentManager.getDownloadServiceHandler();
	}

	public NotificationDispatcher(){
	}

	public final NotificationManager getNotificationManager(Context context) {
		if (notificationManager == null)
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		return notificationManager;
	}

	/**
	 * Posts at once. When the foreground holder stops being ongoing (paused, done or failed), it
	 * is cancelled, which releases the foreground, and its item is rebuilt from its own state
	 * instead of this notification being posted.
	 */
	public final void notifyNow(NotificationManager notificationManager, int notificationId, Notification pendingNotify) {
		// Promote an ongoing notification to the service's foreground notification when no other one holds that slot.
		if(foregroundId != notificationId && foregroundId == 0 && foregroundEnabled &&
				(pendingNotify.flags & Notification.FLAG_ONGOING_EVENT) != 0 &&
				(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !TextUtils.isEmpty(pendingNotify.getChannelId()))) {
			try {
				// Checked again inside the try because the service may be gone or already in the
				// foreground. If promotion is skipped or throws, the code falls through to a plain
				// notify.
				if (foregroundId == 0 && serviceHandler != null && serviceHandler.isServiceAlive() && !serviceHandler.isServiceForeground()) {
					foregroundId = notificationId;
					serviceHandler.startForeground(notificationId, pendingNotify);
					return;
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		} else if (foregroundId == notificationId && (pendingNotify.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
			cancelNotification(notificationManager, notificationId, false);
			lastNotifyTime = System.currentTimeMillis();
			NotificationItem item = DownloadNotificationManager.getInstance().getNotificationItem(notificationId);
			if (item != null) {
				item.updateNotification();
				return;
			}
		}
		try {
			long curTime = System.currentTimeMillis();
			// Only moves forward, so a future time set by scheduleNotify is not pulled back by
			// this immediate post.
			if (lastNotifyTime < curTime)
				lastNotifyTime = curTime;
			notificationManager.notify(notificationId, pendingNotify);
		} catch (Throwable ignored) {}
	}

	public final void startNotifyThread() {
		if(notifyThread == null) {
			notifyThread = new NotifyThread("DownloaderNotifyThread");
			notifyThread.thread.start();
		}
	}

	// Status codes: 4 = downloading, -2 = paused, -3 = complete.
	public void notifyWithStatus(final Context context, final int notificationId, final Notification pendingNotify, final int status) {
		// Id 0 is ignored because it would match the free-slot value of foregroundId in the
		// foreground checks.
		if(notifyThread == null || notificationId == 0)
			return;

		notifyThread.post(() -> {
			NotificationManager notificationManager = getNotificationManager(context);
			if(notificationManager == null)
				return;

			switch (status) {
				case 4:
					// Progress is dropped, not delayed. For example, a post scheduled 900 ms ahead
					// holds back progress for about 1.8 s from the moment it was scheduled.
					if (System.currentTimeMillis() - lastProgressTime > 900)
						notifyNow(notificationManager, notificationId, pendingNotify);
					break;
				case -2:
				case -3:
					scheduleNotify(notificationManager, notificationId, pendingNotify);
					break;
				default:
					scheduleNotify(notificationManager, notificationId, pendingNotify);
					break;
			}
		}, 0L);
	}

	public void removeNotification(final Context context, final int notificationId) {
		if(notifyThread == null || notificationId == 0)
			return;

		notifyThread.post(() -> {
			// Dropped on the notify thread, after any status queued before this call has stored its
			// delayed post, so that post finds nothing and cannot re-show the cancelled notification.
			synchronized (pendingNotifications) {
				pendingNotifications.remove(notificationId);
			}
			NotificationManager notificationManager = getNotificationManager(context);
			if(notificationManager == null)
				return;

			cancelNotification(notificationManager, notificationId, false);
		}, 0L);
	}

	/**
	 * If a post for this id is already waiting, only its payload is swapped, so the newest status
	 * is what appears. Otherwise the delay is 900 ms minus the time since lastNotifyTime, clamped
	 * to 0..20000. With the last post 300 ms ago it waits 600 ms; with the last post 2 s ago it
	 * posts at once.
	 */
	public final void scheduleNotify(final NotificationManager notificationManager, final int notificationId, final Notification pendingNotify) {
		synchronized (pendingNotifications) {
			int idx = pendingNotifications.indexOfKey(notificationId);
			if (idx >= 0 && idx < pendingNotifications.size()) {
				pendingNotifications.setValueAt(idx, pendingNotify);
				return;
			}
		}
		long delay = 800L + 100L - (System.currentTimeMillis() - lastNotifyTime);
		if (delay <= 0)
			delay = 0;
		if(delay > 20000L) delay = 20000L;
		// Both timestamps move to the planned post time, so the next status waits a further 900 ms
		// beyond it.
		lastNotifyTime = lastProgressTime = System.currentTimeMillis() + delay;
		if (delay <= 0) {
			notifyNow(notificationManager, notificationId, pendingNotify);
			return;
		}
		if (notifyThread != null)
		{
			synchronized (pendingNotifications) {
				pendingNotifications.put(notificationId, pendingNotify);
			}
			notifyThread.post(new Runnable() {
				@Override
				public void run() {
					Notification notify;
					synchronized (pendingNotifications) {
						notify = pendingNotifications.get(notificationId);
						// Read and removed together, so only the newest stored notification is
						// shown, and only once. An entry removed by removeNotification leaves
						// notify null, and nothing is posted.
						pendingNotifications.remove(notificationId);
					}
					if(notify != null)
						notifyNow(notificationManager, notificationId, notify);
				}
			}, delay);
		}
	}

	public final void cancelNotification(NotificationManager notificationManager, int notificationId, boolean self) {
		// Freeing the holder's slot also stops the service foreground. If the service was not in
		// the foreground at that moment, foregroundEnabled is cleared, which blocks any later
		// promotion.
		if(foregroundId == notificationId) {
			foregroundId = 0;
			try {
				if (serviceHandler != null && !serviceHandler.isServiceForeground())
					foregroundEnabled = false;
				if (serviceHandler != null)
					serviceHandler.stopForeground(true);
			} catch (Throwable t) { t.printStackTrace(); }
			try {
				notificationManager.cancel(notificationId);
			} catch (Throwable t) { t.printStackTrace(); }

			if (!foregroundEnabled || self) {
				return;
			}
			try {
				SparseArray<NotificationItem> notificationItems = DownloadNotificationManager.getInstance().getAllNotificationItems();
				NotificationItem newItem = null;
				if (notificationItems != null) {
					// Scans from the highest index down and takes the first downloading item that
					// is neither the one just cancelled nor id 0. That item is cancelled and
					// rebuilt, so its next post through notifyNow can take the freed slot.
					for (int i = notificationItems.size() - 1; i >= 0; i--) {
						NotificationItem notificationItem = notificationItems.valueAt(i);
						if (notificationItem == null) {
							continue;
						}
						if (notificationItem.getStatus() == 4) {
							int itemId = notificationItem.getId();
							if (itemId != notificationId && itemId != foregroundId) {
								newItem = notificationItem;
								break;
							}
						}
					}
				}
				if (newItem != null) {
					int newId = newItem.getId();
					try {
						notificationManager.cancel(newId);
					} catch (Throwable t) { t.printStackTrace(); }
					newItem.updateNotification();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		else {
			try {
				notificationManager.cancel(notificationId);
			} catch (Throwable ignored) {}
		}
	}
}
