// Stand-in for the publisher SDK's push service interface.
package com.bytedance.ttgame.module.push.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Calendar;

public interface IPushService extends IModuleApi {
    boolean areNotificationEnabled();

    void enableNotification(boolean showDialog);

    void addPushCallback(IActivityAwarePushCallback callback);

    void addLocalNotification(String title, String content, long delay, String id, PushInfo info, ILocalPushCallback cb);

    void addLocalNotification(String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb);

    void addRepeatLocalNotification(String title, String content, long interval, String id, PushInfo info, ILocalPushCallback cb);

    void addRepeatDayLocalNotification(String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb);

    void addRepeatWeekLocalNotification(String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb);

    void addRepeatMonthLocalNotification(int day, String title, String content, Calendar time, String id, PushInfo info, ILocalPushCallback cb);

    void removeLocalNotification(String id);

    void removeAllLocalNotification();
}
