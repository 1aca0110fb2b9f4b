/*
 * Adapts the downloader agent calls onto the Hades `Downloader` singleton. `createBatchDownload`
 * turns a JSON array of per-file settings into `DownloadConfig` objects and submits them as one
 * multi-file task, and the other control methods pass a task id straight to the `Downloader`.
 * Events for each task reach the agent's `listener` through `NativeDownloadListener`, and
 * `TransferMsg` converts every `DownloadMultiInfo` into the same JSON string shape.
 * `onApplicationCreate` has to run before `init`, because `init` hands the stored `context` to
 * `OasisDownloaderDepend` and that field is null until then. `readContent` fetches a URL's text on
 * its own thread and answers through a callback.
 */
package com.lannorio.rocketi18n;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.hades.downloader.api.Downloader;
import com.bytedance.hades.downloader.api.data.DownloadConfig;
import com.bytedance.hades.downloader.api.data.DownloadMultiConfig;
import com.bytedance.hades.downloader.api.data.DownloadMultiInfo;
import com.bytedance.hades.downloader.api.listener.IDownloadMultiListener;
import com.lannorio.Logger.Logger;
import com.lannorio.downloader.DownloaderAgent;
import com.lannorio.downloader.GlobalDownloaderListener;
import com.lannorio.downloader.ReadContentListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RocketI18NDownloaderAgent extends DownloaderAgent {

    private static final String TAG = "DownloaderAgent";
    /**
     * Application context, assigned only in `onApplicationCreate`; null before that call.
     */
    private Context context;

    @Override
    public void init(String appId, String appChannel, String settings) {
        Logger.i(TAG, String.format("init, appId:%s, appChannel:%s, settings:%s", appId, appChannel, settings));
        // Builds the downloader dependency from the stored context plus the three strings as
        // given; `Downloader.getInstance()` is used by every other method, so this runs first.
        Downloader.init(new OasisDownloaderDepend(context, appId, appChannel, settings));
    }

    @Override
    public String getHadesSDKVersion() {
        return Downloader.getInstance().getSdkVersion();
    }

    @Override
    public int getWorkerCount() {
        // Always -1: this agent holds no worker count, and `setWorkerCount` below ignores its
        // argument.
        return -1;
    }

    @Override
    public void setWorkerCount(int workerCount) {
        return;
    }

    @Override
    public int createBatchDownload(String infos, boolean showNotification, boolean onlyWifi) {
        Logger.d(TAG, "createBatchDownload params:" + infos);
        int taskId = -1;
        try {
            JSONArray array = new JSONArray(infos);
            List<DownloadConfig> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                DownloadConfig downloadConfig = createDownloadConfigFromJson(object);
                if (downloadConfig != null) {
                    list.add(downloadConfig);
                }
            }
            if (!list.isEmpty()) {
                DownloadMultiConfig config =
                        new DownloadMultiConfig.Builder(list).setShowNotification(showNotification).build();
                // The listener and Wi-Fi rule are attached after `create`, because both calls need
                // the id that `create` returns.
                taskId = Downloader.getInstance().create(config);
                // Passes the `listener` reference held at this moment, so a later reassignment of
                // the field does not reach tasks already created.
                Downloader.getInstance().registerDownloadMultiListener(taskId, new NativeDownloadListener(listener, taskId));
                Downloader.getInstance().setOnlyWifi(taskId, onlyWifi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskId;
    }

    @Override
    public void resumeDownload(int taskId) {
        // The same `start` call serves both first start and resume after `pauseDownload`.
        Downloader.getInstance().start(taskId);
    }

    @Override
    public String getDownloadMultiInfo(int id) {
        // Returns a snapshot in the same JSON shape the listener callbacks receive.
        return TransferMsg(Downloader.getInstance().getDownloadMultiInfo(id));
    }

    /**
     * "url" and "path" are required: if either is missing, or any optional key has the wrong type,
     * the exception is caught and null is returned, and the caller skips the entry. Backslashes
     * become '/' and the path splits at the last '/'. For example, "dir\sub\f.zip" becomes
     * "dir/sub/f.zip", with savePath "dir/sub/" and fileName "f.zip". A path with no '/' gives
     * savePath "" and the whole path as fileName, and a trailing '/' gives an empty fileName.
     */
    private DownloadConfig createDownloadConfigFromJson(JSONObject object) {
        DownloadConfig downloadConfig = null;
        try {
            String url = object.getString("url");
            String path = object.getString("path").replace('\\', '/');
            int lastIndex = path.lastIndexOf('/');
            String savePath = "";
            String fileName = path;
            if (lastIndex != -1) {
                savePath = path.substring(0, lastIndex + 1);
                fileName = path.substring(lastIndex + 1);
            }

            DownloadConfig.Builder builder = new DownloadConfig.Builder(url);
            builder.setSavePath(savePath).setFileName(fileName);

            // Each optional key is applied only when present; otherwise the builder keeps its own
            // default.
            if (object.has("onlyWifi")) {
                builder.setOnlyWifi(object.getBoolean("onlyWifi"));
            }
            if (object.has("retryCount")) {
                builder.setRetryCount(object.getInt("retryCount"));
            }
            if (object.has("autoResume")) {
                builder.setAutoResume(object.getBoolean("autoResume"));
            }
            // "urlList" fills the backup hosts and "backupUrlRetryCount" their retry count, so the
            // JSON key names differ from the setter names here.
            if (object.has("urlList")) {
                JSONArray hosts = object.getJSONArray("urlList");
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < hosts.length(); i++) {
                    String host = hosts.getString(i);
                    list.add(host);
                }
                builder.setBackupHosts(list);
            }
            if (object.has("backupUrlRetryCount")) {
                builder.setBackupHostRetryCount(object.getInt("backupUrlRetryCount"));
            }
            if (object.has("throttleNetSpeed")) {
                builder.setThrottleNetSpeed(object.getInt("throttleNetSpeed"));
            }
            if (object.has("throttleSmoothness")) {
                builder.setThrottleSmoothness(object.getInt("throttleSmoothness"));
            }
            if (object.has("startOffset")) {
                builder.setStartOffset(object.getLong("startOffset"));
            }
            if (object.has("endOffset")) {
                builder.setEndOffset(object.getLong("endOffset"));
            }
            if (object.has("downloadSetting")) {
                builder.setDownloadSetting(object.getString("downloadSetting"));
            }
            if (object.has("showNotification")) {
                builder.setShowNotification(object.getBoolean("showNotification"));
            }
            if (object.has("notificationName")) {
                builder.setNotificationName(object.getString("notificationName"));
            }
            if (object.has("overWrite")) {
                builder.setOverWrite(object.getBoolean("overWrite"));
            }
            if (object.has("md5")) {
                builder.setMd5(object.getString("md5"));
            }
            // "fileSize" is passed as the expected file length.
            if (object.has("fileSize")) {
                builder.setExpectFileLength(object.getLong("fileSize"));
            }

            downloadConfig = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return downloadConfig;
    }

    @Override
    public void stopDownload(int taskId, boolean deleteFile) {
        // Cancels the whole multi-file task; `deleteFile` is forwarded unchanged.
        Downloader.getInstance().cancel(taskId, deleteFile);
    }

    @Override
    public void pauseDownload(int taskId) {
        Logger.i(TAG, "pauseDownload:" + taskId);
        Downloader.getInstance().pause(taskId);
    }

    @Override
    public void setThrottleNetSpeed(int downloadId, int netSpeed) {
        Downloader.getInstance().setThrottleNetSpeed(downloadId, netSpeed);
    }

    @Override
    public void setOnlyWifi(int downloadId, boolean onlyWifi) {
        Downloader.getInstance().setOnlyWifi(downloadId, onlyWifi);
    }

    @Override
    public void unRegisterDownloadMultiListener(int taskId) {
        Logger.i(TAG, "unRegisterDownloadMultiListener");
        // After this, no further events for the task reach the agent's listener.
        Downloader.getInstance().unRegisterDownloadMultiListener(taskId);
    }

    @Override
    public void onApplicationCreate(Application app) {
        context = app.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bridges `Downloader` events to `GlobalDownloaderListener`, turning each event into a JSON
     * string. Failure and success both arrive as `onComplete`, told apart by the boolean. Success
     * and cancel unregister this listener, while fail and pause leave it registered.
     */
    private static class NativeDownloadListener implements IDownloadMultiListener {

        private final GlobalDownloaderListener listener;
        /**
         * Id returned by `create`, used only for unregistering; the callbacks themselves report
         * `info.getId()`.
         */
        private final int taskId;

        public NativeDownloadListener(GlobalDownloaderListener listener, int taskId) {
            this.listener = listener;
            this.taskId = taskId;
        }


        @Override
        public void OnMultiStart(DownloadMultiInfo info) {
            Logger.i(TAG, "OnMultiStart: taskId == " + info.getId());
            // A null listener is tolerated: the event is only logged.
            if (listener != null) {
                listener.onStart(info.getId(), TransferMsg(info));
            }
        }

        @Override
        public void OnMultiProgress(DownloadMultiInfo info) {
            Logger.i(TAG, "OnMultiProgress: taskId == " + info.getId() + ", curBytes == " + info.getCurBytes()
                    + ", totalBytes == " + info.getTotalBytes());
            if (listener != null) {
                listener.onProgress(info.getId(), TransferMsg(info));
            }
        }

        @Override
        public void OnMultiFail(DownloadMultiInfo info) {
            Logger.i(TAG, "OnMultiFail: taskId == " + info.getId());
            if (listener != null) {
                listener.onComplete(info.getId(), false, TransferMsg(info));
            }
        }

        @Override
        public void OnMultiPause(DownloadMultiInfo info) {
            Logger.i(TAG, "OnMultiPause: taskId == " + info.getId());
            if (listener != null) {
                listener.onPause(info.getId(), TransferMsg(info));
            }
        }

        @Override
        public void OnMultiSuccess(DownloadMultiInfo info) {
            Logger.i(TAG, "OnMultiSuccess: taskId == " + info.getId());
            if (listener != null) {
                listener.onComplete(info.getId(), true, TransferMsg(info));
            }
            Downloader.getInstance().unRegisterDownloadMultiListener(taskId);
        }

        @Override
        public void OnMultiCancel(DownloadMultiInfo info) {
            Logger.i(TAG, "OnMultiCancel: taskId == " + info.getId());
            if (listener != null) {
                listener.onCancel(info.getId(), TransferMsg(info));
            }
            Downloader.getInstance().unRegisterDownloadMultiListener(taskId);
        }
    }

    /**
     * Produces a flat JSON object, for example
     * `{"id":3,"status":...,"curBytes":512,"totalBytes":1024,...}`. "urlCount" is always 0. If a
     * `put` throws, the exception is printed and the keys added so far are still returned.
     */
    private static String TransferMsg(DownloadMultiInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", info.getId());
            json.put("status", info.getStatus());
            json.put("errCode", info.getErrCode());
            json.put("errMsg", info.getErrMsg());
            json.put("urlCount", 0);
            json.put("totalFilesCount", info.getTotalFilesCount());
            json.put("downloadedFilesCount", info.getDownloadedFilesCount());
            json.put("curBytes", info.getCurBytes());
            json.put("totalBytes", info.getTotalBytes());
            json.put("transientSpeed", info.getTransientSpeed());
            json.put("showNotification", info.isShowNotification());
            json.put("notificationName", info.getNotificationName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public String readContent(String urlStr, ReadContentListener listener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection urlConn = null;
                try {
                    // Only the connect timeout is set below (3000 ms); reads use the connection's
                    // default timeout.
                    url = new URL(urlStr);
                    // 打开网络连接
                    urlConn = (HttpURLConnection) url.openConnection();
                    // 超时时间
                    urlConn.setConnectTimeout(3000);
                    // 读取返回数据
                    BufferedReader in = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
                    String content = "";
                    String inputLine = null;
                    // 遍历一行行地读取
                    while ((inputLine = in.readLine()) != null) {
                        // `readLine` drops line terminators, so lines are joined with no
                        // separator: "a\nb" arrives as "ab".
                        content += inputLine;
                    }
                    // 关闭流
                    in.close();
                    if (listener != null) {
                        listener.onComplete(true, content);
                    }
                } catch (MalformedURLException e) {
                    if (listener != null) {
                        listener.onComplete(false, e.getMessage());
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onComplete(false, e.getMessage());
                    }
                } finally {
                    // Closes the response stream too, when an error left it open.
                    if (urlConn != null) {
                        // Runs on success and on both failure paths, so the connection is released
                        // in every case.
                        urlConn.disconnect();
                    }
                }
            }
        };
        // Each call starts its own unpooled thread.
        new Thread(runnable).start();
        return "0";
    }
}
