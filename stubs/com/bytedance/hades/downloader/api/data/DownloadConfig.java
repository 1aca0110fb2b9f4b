// Stand-in for the Hades downloader SDK (com.bytedance.hades): one file of a batch. The stand-in acts on url,
// save path, file name, retry count, backup urls, md5 and expected length; the other settings are kept only.
package com.bytedance.hades.downloader.api.data;

import java.util.ArrayList;
import java.util.List;

public class DownloadConfig {
    public String url;
    public String savePath = "";
    public String fileName = "";
    public boolean onlyWifi;
    public int retryCount;
    public boolean autoResume;
    public List<String> backupHosts = new ArrayList<>();
    public int backupHostRetryCount;
    public int throttleNetSpeed;
    public int throttleSmoothness;
    public long startOffset;
    public long endOffset;
    public String downloadSetting;
    public boolean showNotification;
    public String notificationName;
    public boolean overWrite = true;
    public String md5;
    public long expectFileLength;

    public static class Builder {
        private final DownloadConfig c = new DownloadConfig();

        public Builder(String url) {
            c.url = url;
        }

        public Builder setSavePath(String v) { c.savePath = v; return this; }

        public Builder setFileName(String v) { c.fileName = v; return this; }

        public Builder setOnlyWifi(boolean v) { c.onlyWifi = v; return this; }

        public Builder setRetryCount(int v) { c.retryCount = v; return this; }

        public Builder setAutoResume(boolean v) { c.autoResume = v; return this; }

        public Builder setBackupHosts(List<String> v) { c.backupHosts = new ArrayList<>(v); return this; }

        public Builder setBackupHostRetryCount(int v) { c.backupHostRetryCount = v; return this; }

        public Builder setThrottleNetSpeed(int v) { c.throttleNetSpeed = v; return this; }

        public Builder setThrottleSmoothness(int v) { c.throttleSmoothness = v; return this; }

        public Builder setStartOffset(long v) { c.startOffset = v; return this; }

        public Builder setEndOffset(long v) { c.endOffset = v; return this; }

        public Builder setDownloadSetting(String v) { c.downloadSetting = v; return this; }

        public Builder setShowNotification(boolean v) { c.showNotification = v; return this; }

        public Builder setNotificationName(String v) { c.notificationName = v; return this; }

        public Builder setOverWrite(boolean v) { c.overWrite = v; return this; }

        public Builder setMd5(String v) { c.md5 = v; return this; }

        public Builder setExpectFileLength(long v) { c.expectFileLength = v; return this; }

        public DownloadConfig build() {
            return c;
        }
    }
}
