/*
 * Supplies a downloader library with app identity and settings. The context, app id, channel and
 * settings string are fixed at construction, while the device id and server region are read from
 * ChannelAgent on each call.
 */
package com.lannorio.rocketi18n;

import android.content.Context;

import com.bytedance.hades.downloader.api.DownloaderDepend;
import com.lannorio.Logger.Logger;
import com.lannorio.channel.ChannelAgent;

public class OasisDownloaderDepend extends DownloaderDepend {
    private String TAG = "OasisDownloaderDepend";
    private Context context;
    private String appId;
    private String appChannel;
    private String settings;

    OasisDownloaderDepend(Context context, String appId, String appChannel, String settings) {
        this.context = context;
        this.appId = appId;
        this.appChannel = appChannel;
        this.settings = settings;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppChannel() {
        return appChannel;
    }

    @Override
    public String getDeviceId() {
        return ChannelAgent.getInstance().getDeviceID();
    }

    @Override
    public int getServerRegion() {
        int region = ChannelAgent.getInstance().getServerRegion();
        Logger.i(TAG, "region=" + String.valueOf(region));
        // Maps the channel's region code to the downloader's value: 10 gives 2, 20 gives 1, 40
        // gives 3, and any other code falls back to 2, the same as 10.
        if (region == 10) {
            return 2;
        } else if (region == 20) {
            return 1;
        } else if (region == 40) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public String getDownloadSetting() {
        return this.settings;
    }
}
