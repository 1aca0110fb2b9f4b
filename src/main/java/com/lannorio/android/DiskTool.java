/*
 * Answers how many bytes a write can use, preferring shared storage and falling back to internal
 * storage.
 */
package com.lannorio.android;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DiskTool {

    private DiskTool() {
    }

    /**
     * @return bytes free on shared storage, where the gallery lives; when it is not mounted, bytes
     * free in the application's data directory; 0 when neither is known
     */
    public static long getFreeSpace() {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        }
        // This branch also covers a mounted state whose directory does not exist. Without an
        // application context, the system data directory is measured instead.
        if (dir == null || !dir.exists()) {
            Context context = OasisApplication.getApplicationContext();
            dir = context != null ? context.getFilesDir() : Environment.getDataDirectory();
        }
        // getUsableSpace counts bytes available to this application and gives 0 for a path it
        // cannot measure.
        return dir == null ? 0 : dir.getUsableSpace();
    }
}
