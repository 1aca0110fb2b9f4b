/*
 * initTOS keeps only the endpoint: region is just logged, and both key arguments are ignored, so
 * requests carry no credentials. uploadFile and downloadFile each start a new thread per call, and
 * the listener is called on that thread rather than the caller's. An upload succeeds only with a
 * non-null endpoint, an existing file and a 2xx response. A download succeeds only on HTTP 200
 * with a complete copy into the cache directory.
 */
package com.lannorio.newvoice;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Voice messages over the object storage that initTOS names: an upload PUTs the file to
 * "<endpoint>/<bucket>/<objectKey>" and answers that url; a download GETs such a url into the
 * cache directory. Both run on a background thread.
 */
public class DefaultVoiceAgent extends NewVoiceAgent {
    /**
     * Null until initTOS runs, so uploads started before then fail without any network call.
     */
    private String endpoint = null;

    @Override
    public void initTOS(String endpoint, String region, String accessKeyId, String accessKeySecret) {
        Logger.i(TAG, "DefaultVoiceAgent.initTOS: " + endpoint + ", " + region);
        this.endpoint = endpoint;
    }

    @Override
    public void uploadFile(String bucket, String objectKey, String filePath, String expectHash, UploadListener listener) {
        Logger.i(TAG, "DefaultVoiceAgent.uploadFile: " + filePath);
        // The endpoint is read once here, so an initTOS call during the upload does not change its
        // target.
        final String ep = endpoint;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                // Endpoint E, bucket b and key k give E/b/k. With a null endpoint this string is
                // built but never requested.
                String url = ep + "/" + bucket + "/" + objectKey;
                File file = new File(filePath);
                // A missing path or a directory skips the request, and the listener still gets
                // false.
                if (ep != null && file.isFile()) {
                    try (InputStream in = new FileInputStream(file)) {
                        HttpURLConnection urlConn = (HttpURLConnection) new URL(url).openConnection();
                        urlConn.setConnectTimeout(3000);
                        urlConn.setRequestMethod("PUT");
                        urlConn.setDoOutput(true);
                        urlConn.setFixedLengthStreamingMode(file.length());
                        try (OutputStream out = urlConn.getOutputStream()) {
                            copy(in, out);
                        }
                        // Integer division maps every status from 200 to 299 to 2. For example,
                        // 204 / 100 = 2, while 304 / 100 = 3.
                        success = urlConn.getResponseCode() / 100 == 2;
                    } catch (IOException e) {
                        Logger.e(TAG, "DefaultVoiceAgent.uploadFile failed.", e);
                    }
                }
                if (listener != null) {
                    listener.onComplete(success, success ? url : "", filePath);
                }
            }
        }).start();
    }

    @Override
    public void downloadFile(String objectKey, DownloadListener listener) {
        Logger.i(TAG, "DefaultVoiceAgent.downloadFile: " + objectKey);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    // objectKey must be a full URL, such as the one uploadFile reports. A plain
                    // key throws MalformedURLException, which is reported as a failure.
                    HttpURLConnection urlConn = (HttpURLConnection) new URL(objectKey).openConnection();
                    urlConn.setConnectTimeout(3000);
                    // Any status other than 200, even another 2xx, becomes a failure with the
                    // message "HTTP <code>".
                    if (urlConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + urlConn.getResponseCode());
                    }
                    // The local name is the last path segment of the connection's URL, so
                    // ".../b/v/1.amr" becomes "1.amr". Downloads that share that segment overwrite
                    // each other in the cache directory.
                    String name = urlConn.getURL().getPath();
                    File target = new File(OasisApplication.getApplicationContext().getCacheDir(),
                            name.substring(name.lastIndexOf('/') + 1));
                    try (InputStream in = urlConn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        // file is set only after the target opens, so the catch block deletes a
                        // partial file but never one it failed to open.
                        file = target;
                        copy(in, out);
                    }
                } catch (Exception e) {
                    if (file != null) {
                        file.delete();
                    }
                    if (listener != null) {
                        listener.onComplete(false, "", String.valueOf(e.getMessage()));
                    }
                    return;
                }
                if (listener != null) {
                    listener.onComplete(true, file.getPath(), "success");
                }
            }
        }).start();
    }

    /**
     * Copies until read returns -1. With an 8192-byte buffer, read returns 0 only at end of
     * stream. Flushing and closing are left to the caller's try-with-resources.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
