// Stand-in for the Hades downloader SDK (com.bytedance.hades): a small working replacement. A batch is created
// pending; start() downloads its files one after another over HTTP on a background thread (resuming a paused file
// with a Range request) and reports start, progress, success, failure, pause and cancel to the batch's listener.
package com.bytedance.hades.downloader.api;

import com.bytedance.hades.downloader.api.data.DownloadConfig;
import com.bytedance.hades.downloader.api.data.DownloadMultiConfig;
import com.bytedance.hades.downloader.api.data.DownloadMultiInfo;
import com.bytedance.hades.downloader.api.listener.IDownloadMultiListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static com.bytedance.hades.downloader.api.data.DownloadMultiInfo.*;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    private volatile DownloaderDepend depend;
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final Map<Integer, IDownloadMultiListener> listeners = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    public static void init(DownloaderDepend downloaderDepend) {
        INSTANCE.depend = downloaderDepend;
    }

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public String getSdkVersion() {
        return "stand-in-1.0";
    }

    /** Answers -1 before init or for an empty batch. */
    public int create(DownloadMultiConfig config) {
        if (depend == null || config == null || config.configs == null || config.configs.isEmpty()) {
            return -1;
        }
        int id = nextId.getAndIncrement();
        tasks.put(id, new Task(id, config));
        return id;
    }

    public void registerDownloadMultiListener(int id, IDownloadMultiListener listener) {
        listeners.put(id, listener);
    }

    public void unRegisterDownloadMultiListener(int id) {
        listeners.remove(id);
    }

    public void setOnlyWifi(int id, boolean onlyWifi) {
        Task task = tasks.get(id);
        if (task != null) {
            task.onlyWifi = onlyWifi;
        }
    }

    public void setThrottleNetSpeed(int id, int speed) {
        Task task = tasks.get(id);
        if (task != null) {
            task.throttleNetSpeed = speed;
        }
    }

    public void start(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            task.start();
        }
    }

    public void pause(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            task.pause();
        }
    }

    public void cancel(int id, boolean deleteFile) {
        Task task = tasks.get(id);
        if (task != null) {
            task.cancel(deleteFile);
        }
    }

    public DownloadMultiInfo getDownloadMultiInfo(int id) {
        Task task = tasks.get(id);
        return task == null ? null : task.info();
    }

    private File target(DownloadConfig fileConfig) {
        File dir = new File(fileConfig.savePath);
        if (!dir.isAbsolute() && depend != null && depend.getContext() != null) {
            dir = new File(depend.getContext().getFilesDir(), fileConfig.savePath);
        }
        return new File(dir, fileConfig.fileName);
    }

    private static final class DownloadError extends Exception {
        final int code;

        DownloadError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final class Task implements Runnable {
        final int id;
        final DownloadMultiConfig config;
        final long[] fileCur;
        final long[] fileTotal;
        volatile boolean onlyWifi;
        volatile int throttleNetSpeed;
        int status = STATUS_PENDING;
        int errCode;
        String errMsg = "";
        int done;
        long speed;
        volatile boolean pauseRequested;
        volatile boolean cancelRequested;
        volatile boolean deleteOnCancel;

        Task(int id, DownloadMultiConfig config) {
            this.id = id;
            this.config = config;
            fileCur = new long[config.configs.size()];
            fileTotal = new long[config.configs.size()];
            for (int i = 0; i < fileTotal.length; i++) {
                fileTotal[i] = Math.max(0, config.configs.get(i).expectFileLength);
            }
        }

        synchronized DownloadMultiInfo info() {
            long cur = 0;
            long total = 0;
            for (int i = 0; i < fileCur.length; i++) {
                cur += fileCur[i];
                total += fileTotal[i];
            }
            DownloadConfig first = config.configs.get(0);
            return new DownloadMultiInfo(id, status, errCode, errMsg, fileCur.length, done, cur, total, speed,
                    config.showNotification, first.notificationName == null ? "" : first.notificationName);
        }

        private void emit(int event) {
            IDownloadMultiListener listener = listeners.get(id);
            if (listener == null) {
                return;
            }
            DownloadMultiInfo info = info();
            switch (event) {
                case STATUS_PENDING: listener.OnMultiStart(info); break;
                case STATUS_RUNNING: listener.OnMultiProgress(info); break;
                case STATUS_PAUSED: listener.OnMultiPause(info); break;
                case STATUS_SUCCESS: listener.OnMultiSuccess(info); break;
                case STATUS_FAILED: listener.OnMultiFail(info); break;
                default: listener.OnMultiCancel(info); break;
            }
        }

        void start() {
            synchronized (this) {
                if (status == STATUS_RUNNING || status == STATUS_SUCCESS || status == STATUS_CANCELED) {
                    return;
                }
                status = STATUS_RUNNING;
                errCode = 0;
                errMsg = "";
                pauseRequested = false;
                cancelRequested = false;
            }
            new Thread(this, "hades-download-" + id).start();
        }

        void pause() {
            synchronized (this) {
                if (status == STATUS_RUNNING) {
                    pauseRequested = true;
                    return;
                }
                if (status != STATUS_PENDING && status != STATUS_FAILED) {
                    return;
                }
                status = STATUS_PAUSED;
            }
            emit(STATUS_PAUSED);
        }

        void cancel(boolean deleteFile) {
            synchronized (this) {
                deleteOnCancel = deleteFile;
                if (status == STATUS_RUNNING) {
                    cancelRequested = true;
                    return;
                }
                if (status == STATUS_SUCCESS || status == STATUS_CANCELED) {
                    return;
                }
                status = STATUS_CANCELED;
            }
            finishCancel();
        }

        private void finishCancel() {
            if (deleteOnCancel) {
                for (DownloadConfig fileConfig : config.configs) {
                    File file = target(fileConfig);
                    file.delete();
                    new File(file.getPath() + ".part").delete();
                }
            }
            emit(STATUS_CANCELED);
        }

        @Override
        public void run() {
            emit(STATUS_PENDING);
            DownloadError error = null;
            boolean stopped = false;
            for (int i = done; i < fileCur.length && !stopped && error == null; i++) {
                try {
                    stopped = !downloadFile(i);
                    if (!stopped) {
                        synchronized (this) {
                            done = i + 1;
                        }
                    }
                } catch (DownloadError e) {
                    error = e;
                }
            }
            int end;
            synchronized (this) {
                if (cancelRequested) {
                    end = STATUS_CANCELED;
                } else if (stopped) {
                    end = STATUS_PAUSED;
                } else if (error != null) {
                    end = STATUS_FAILED;
                    errCode = error.code;
                    errMsg = String.valueOf(error.getMessage());
                } else {
                    end = STATUS_SUCCESS;
                }
                status = end;
                speed = 0;
            }
            if (end == STATUS_CANCELED) {
                finishCancel();
            } else {
                emit(end);
            }
        }

        /** False when stopped by pause or cancel. */
        private boolean downloadFile(int index) throws DownloadError {
            DownloadConfig fileConfig = config.configs.get(index);
            File target = target(fileConfig);
            if (target.exists() && !fileConfig.overWrite) {
                synchronized (this) {
                    fileCur[index] = fileTotal[index] = target.length();
                }
                return true;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new DownloadError(-4, "cannot create " + parent);
            }
            File part = new File(target.getPath() + ".part");
            List<String> urls = new ArrayList<>();
            urls.add(fileConfig.url);
            urls.addAll(fileConfig.backupHosts);
            DownloadError last = null;
            for (String url : urls) {
                for (int attempt = 0; attempt <= Math.max(0, fileConfig.retryCount); attempt++) {
                    try {
                        if (!fetch(url, index, part)) {
                            return false;
                        }
                        verify(fileConfig, part);
                        target.delete();
                        if (!part.renameTo(target)) {
                            throw new DownloadError(-4, "cannot move to " + target);
                        }
                        return true;
                    } catch (IOException e) {
                        last = new DownloadError(-1, e.toString());
                    } catch (DownloadError e) {
                        last = e;
                    }
                }
            }
            throw last;
        }

        private boolean fetch(String url, int index, File part) throws IOException, DownloadError {
            long have = part.exists() ? part.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            try {
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadError(code, "HTTP " + code + " for " + url);
                }
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                long length = conn.getContentLengthLong();
                synchronized (this) {
                    fileCur[index] = append ? have : 0;
                    if (length >= 0) {
                        fileTotal[index] = fileCur[index] + length;
                    }
                }
                long windowStart = System.currentTimeMillis();
                long windowBytes = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part, append)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (pauseRequested || cancelRequested) {
                            return false;
                        }
                        out.write(buf, 0, n);
                        windowBytes += n;
                        long now = System.currentTimeMillis();
                        synchronized (this) {
                            fileCur[index] += n;
                            if (now - windowStart >= 1000) {
                                speed = windowBytes * 1000 / (now - windowStart);
                                windowStart = now;
                                windowBytes = 0;
                            }
                        }
                        emit(STATUS_RUNNING);
                    }
                }
                return !(pauseRequested || cancelRequested);
            } finally {
                conn.disconnect();
            }
        }

        private void verify(DownloadConfig fileConfig, File part) throws IOException, DownloadError {
            if (fileConfig.expectFileLength > 0 && part.length() != fileConfig.expectFileLength) {
                part.delete();
                throw new DownloadError(-3, "size " + part.length() + " != " + fileConfig.expectFileLength);
            }
            if (fileConfig.md5 != null && !fileConfig.md5.isEmpty()) {
                try (InputStream in = new FileInputStream(part)) {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        md.update(buf, 0, n);
                    }
                    String hex = String.format("%032x", new BigInteger(1, md.digest()));
                    if (!hex.equalsIgnoreCase(fileConfig.md5)) {
                        part.delete();
                        throw new DownloadError(-2, "md5 mismatch");
                    }
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IOException(e);
                }
            }
        }
    }
}
