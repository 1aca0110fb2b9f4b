// Stand-in for the Hades downloader SDK (com.bytedance.hades): a snapshot of a batch's state.
package com.bytedance.hades.downloader.api.data;

public class DownloadMultiInfo {
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELED = 5;

    int id;
    int status;
    int errCode;
    String errMsg = "";
    int totalFilesCount;
    int downloadedFilesCount;
    long curBytes;
    long totalBytes;
    long transientSpeed;
    boolean showNotification;
    String notificationName = "";

    public DownloadMultiInfo(int id, int status, int errCode, String errMsg, int totalFilesCount, int downloadedFilesCount,
                             long curBytes, long totalBytes, long transientSpeed, boolean showNotification, String notificationName) {
        this.id = id;
        this.status = status;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.totalFilesCount = totalFilesCount;
        this.downloadedFilesCount = downloadedFilesCount;
        this.curBytes = curBytes;
        this.totalBytes = totalBytes;
        this.transientSpeed = transientSpeed;
        this.showNotification = showNotification;
        this.notificationName = notificationName;
    }

    public int getId() { return id; }

    public int getStatus() { return status; }

    public int getErrCode() { return errCode; }

    public String getErrMsg() { return errMsg; }

    public int getTotalFilesCount() { return totalFilesCount; }

    public int getDownloadedFilesCount() { return downloadedFilesCount; }

    public long getCurBytes() { return curBytes; }

    public long getTotalBytes() { return totalBytes; }

    public long getTransientSpeed() { return transientSpeed; }

    public boolean isShowNotification() { return showNotification; }

    public String getNotificationName() { return notificationName; }
}
