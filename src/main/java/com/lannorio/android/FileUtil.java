/*
 * Turns an input stream into a string in one call and takes ownership of the stream: it is closed
 * on every path, and read and close failures are logged instead of thrown.
 */
package com.lannorio.android;

import com.lannorio.Logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     *
     * @return the text, or null when the stream is null or cannot be read
     */
    public static String readToString(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks and writes only count bytes each time, so a short final
            // read adds no stale bytes. A 10000-byte stream takes reads of 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding waits until all bytes are in, so a multibyte character split across two
            // chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.e("FileUtil", "readToString failed.", e);
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // A failed close only logs a warning; the text already read is still returned.
                Logger.w("FileUtil", "close failed: " + e);
            }
        }
    }
}
