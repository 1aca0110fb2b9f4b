// Stand-in for the Hades downloader SDK (com.bytedance.hades): what the host app supplies to the downloader.
package com.bytedance.hades.downloader.api;

import android.content.Context;

public abstract class DownloaderDepend {
    public abstract Context getContext();

    public abstract String getAppId();

    public abstract String getAppChannel();

    public abstract String getDeviceId();

    public abstract int getServerRegion();

    public abstract String getDownloadSetting();
}
