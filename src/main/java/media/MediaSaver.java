/*
 * Copies a local media file into the shared gallery under a DCIM subfolder and reports the result
 * through an optional SaveListener. saveToGallery checks free space, derives a display name and
 * MIME type from the path, and uses getMediaUri to pick the image, video or audio collection.
 * Below Android Q it writes a uniquely named file into public DCIM storage, registers it and asks
 * the media scanner to index it. From Q on it inserts a pending MediaStore row, streams the bytes
 * into it, then publishes or deletes the row. copyToStream does the byte copy for both branches.
 */
package media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.lannorio.Logger.Logger;
import com.lannorio.android.DiskTool;
import com.lannorio.photoalbum.SaveListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

abstract public class MediaSaver {
    private static String TAG = "SaveMediaFile";

    /**
     * Requires free space above the file size plus a 5 MiB margin, so a 20 MiB file needs more
     * than 25 MiB free. A missing path or a directory returns false.
     */
    public static boolean hasEnoughSpace(File sourceFile) {
        if (sourceFile.exists() && sourceFile.isFile()) {
            // need more space than file_size to operate file
            long lowsSize = 5 * 1024 * 1024L;
            long diskFree = DiskTool.getFreeSpace();
            long fileSize = sourceFile.length();
            Logger.i(TAG, "disk available: " +  diskFree + " file size: " + fileSize);
            return diskFree > fileSize + lowsSize;
        } else {
            Logger.e("SaveMeiaFile", "file doesn't exist or is not a file");
            return false;
        }
    }

    /**
     * saveListener may be null; each report to it is skipped in that case.
     */
    public static void saveToGallery(Context context, String sourceFilePath, String targetFolderName, SaveListener saveListener) {
        File sourceFile = new File(sourceFilePath);
        if (!hasEnoughSpace(sourceFile)) {
            if (saveListener != null) {
                saveListener.onSaveResult(false);
            }
            return;
        }

        ContentValues values = new ContentValues();

        String fileName;
        // The file name is the text after the last slash, or the whole path when there is no
        // slash.
        int index = sourceFilePath.lastIndexOf('/');
        if (index >= 0) {
            fileName = sourceFilePath.substring(index + 1);
        } else {
            fileName = sourceFilePath;
        }

        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.ImageColumns.TITLE, fileName);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);

        String fileSuffix;  // 文件后缀名
        // The suffix is everything after the last dot. With no dot it is empty, no MIME type is
        // looked up, and getMediaUri then fails the save.
        index = sourceFilePath.lastIndexOf('.');
        if (index >= 0) {
            fileSuffix = sourceFilePath.substring(index + 1);
        } else {
            fileSuffix = "";
        }

        String mimeType = null;
        if (fileSuffix.length() > 0) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileSuffix.toLowerCase(Locale.ENGLISH));
        }
        if (mimeType != null && mimeType.length() > 0) {
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        }

        // A MIME type that is not image, video or audio has no collection to insert into, so the
        // save fails early.
        Uri mediaUri = getMediaUri(mimeType);
        if (mediaUri == null) {
            Logger.e(TAG, "wrong mime type");
            if (saveListener != null) {
                saveListener.onSaveResult(false);
            }
            return;
        }

        ContentResolver contentResolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // construct a valid file name
            String trueName;
            if (fileSuffix.length() > 0) {
                // Strips the dot and suffix from the name. For clip.mp4 with suffix mp4, count is
                // 8 - 3 - 1 = 4, giving clip.
                int count = fileName.length() - fileSuffix.length() - 1;  // .xxxx
                trueName = fileName.substring(0, count);
            } else {
                trueName = fileName;
            }

            File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), targetFolderName);
            targetDir.mkdirs();

            // Probes for a free name and leaves the loop only through return. localImage is built
            // before fileName advances, so the first pass tries clip.mp4, the second clip1.mp4,
            // the third clip2.mp4, and so on.
            for (int i = 1; ; ++i) {
                File localImage = new File(targetDir, fileName);
                fileName = trueName + i;
                if (fileSuffix.length() > 0) {
                    fileName += "." + fileSuffix;
                }
                if (!localImage.exists()) {
                    try {
                        // After a successful copy the row records the absolute file path and a
                        // scan broadcast asks the media scanner to index the file. After a failed
                        // copy the partial file is deleted.
                        if (copyToStream(sourceFile, new FileOutputStream(localImage))) {
                            values.put(MediaStore.Images.ImageColumns.DATA, localImage.getAbsolutePath());
                            contentResolver.insert(mediaUri, values);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(Uri.fromFile(localImage));
                            context.sendBroadcast(mediaScanIntent);
                            if (saveListener != null) {
                                saveListener.onSaveResult(true);
                            }
                        } else {
                            localImage.delete();
                            if (saveListener != null) {
                                saveListener.onSaveResult(false);
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "Save Exception2:", e);
                        if (saveListener != null) {
                            saveListener.onSaveResult(false);
                        }
                    }
                    return;
                }
            }
        } else {
            // From Q on, the location is given as a relative DCIM path, and IS_PENDING keeps the
            // row hidden from other apps until the copy finishes.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/" + targetFolderName);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());

            values.put(MediaStore.MediaColumns.IS_PENDING, true);

            if (null == contentResolver) {
                if (saveListener != null) {
                    saveListener.onSaveResult(false);
                }
                return;
            }
            // If insert returns null, nothing is written and the listener is not called.
            Uri uri = contentResolver.insert(mediaUri, values);

            if (uri != null) {
                try {
                    boolean saveResult = copyToStream(sourceFile, contentResolver.openOutputStream(uri));
                    if (saveResult) {
                        // Clearing IS_PENDING publishes the item; a failed copy deletes the row
                        // instead, so no empty entry remains.
                        values.put(MediaStore.MediaColumns.IS_PENDING, false);
                        contentResolver.update(uri, values, null, null);
                    } else {
                        contentResolver.delete(uri, null, null);
                    }
                    if (saveListener != null) {
                        saveListener.onSaveResult(saveResult);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Save file Exception: ", e);
                    if (saveListener != null) {
                        saveListener.onSaveResult(false);
                    }
                    // Removes the pending row after an exception so a half-written item does not
                    // stay behind.
                    contentResolver.delete(uri, null, null);
                }
            }
        }

    }

    /**
     * Rechecks free space, then copies in 1 KiB chunks. outputStream is closed in the finally on
     * every path, so the caller hands it over. Returns false on low space or on any exception
     * during the copy.
     */
    public static boolean copyToStream(File sourceFile, OutputStream outputStream) {
        try {
            if (!hasEnoughSpace(sourceFile)) {
                return false;
            }
            InputStream input = new FileInputStream(sourceFile);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = input.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
            } finally {
                try {
                    input.close();
                } catch (Exception e) {
                    Logger.e(TAG, "Exception:", e);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception:", e);
            return false;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                Logger.e(TAG, "Exception:", e);
            }
        }
        return true;
    }

    /**
     * Matches on substrings of the lowercased type: image/png maps to Images, video/mp4 to Video
     * and audio/mpeg to Audio. Any other type, or null, gives null.
     */
    public static Uri getMediaUri(String mimeType) {
        // no extension or unknown extension
        if (mimeType == null) {
            return null;
        }
        Uri mediaUri;
        if (mimeType.toLowerCase().contains("image")) {
            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.toLowerCase().contains("video")) {
            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.toLowerCase().contains("audio")) {
            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            mediaUri = null;
        }
        return mediaUri;
    }
}
