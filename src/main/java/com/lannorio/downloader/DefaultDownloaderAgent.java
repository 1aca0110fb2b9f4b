/*
 * Implements DownloaderAgent without performing any downloads. Most methods only write a debug
 * line under the "DownloaderAgent" tag, and those that return a value give fixed results.
 */
package com.lannorio.downloader;

import android.util.Log;

public class DefaultDownloaderAgent extends DownloaderAgent {

    private final String tag = "DownloaderAgent";

    @Override
    public void init(String appID, String appKey, String appSecret) {
        Log.d(tag, "DefaultDownloaderAgent.init");
    }

    @Override
    public int createBatchDownload(String url, boolean fileWriteDirect, boolean breakpointContinuingly) {
        Log.d(tag, "DefaultDownloaderAgent.startBatchDownload");
        // Task id 0 is returned for any url; passing it to the other task methods changes nothing,
        // since they only log.
        return 0;
    }

    @Override
    public void resumeDownload(int taskID) {
        Log.d(tag, "DefaultDownloaderAgent.resumeDownload");
    }

    @Override
    public void pauseDownload(int taskID) {
        Log.d(tag, "DefaultDownloaderAgent.pauseDownload");
    }

    @Override
    public void stopDownload(int taskID, boolean autoDelete) {
        Log.d(tag, "DefaultDownloaderAgent.stopDownload");
    }

    @Override
    public String getDownloadMultiInfo(int taskID) {
        Log.d(tag, "DefaultDownloaderAgent.getDownloadMultiInfo");
        // Empty JSON object for any task id.
        return "{}";
    }

    @Override
    public void setWorkerCount(int count) {
        Log.d(tag, "DefaultDownloaderAgent.setWorkerCount");
    }

    @Override
    public int getWorkerCount() {
        Log.d(tag, "DefaultDownloaderAgent.getWorkerCount");
        // Reports zero workers whatever setWorkerCount was given, since no count is stored.
        return 0;
    }

    @Override
    public void setOnlyWifi(int taskID, boolean onlyWifi) {
        Log.d(tag, "DefaultDownloaderAgent.setOnlyWifi");
    }

    @Override
    public void setThrottleNetSpeed(int taskID, int speed) {
        Log.d(tag, "DefaultDownloaderAgent.setThrottleNetSpeed");
    }

    @Override
    public String getHadesSDKVersion() {
        return "";
    }

    @Override
    public String readContent(String relativePath, ReadContentListener callback) {
        // Returns "" and never invokes the callback.
        return "";
    }

    @Override
    public void unRegisterDownloadMultiListener(int taskID) {

    }
}
