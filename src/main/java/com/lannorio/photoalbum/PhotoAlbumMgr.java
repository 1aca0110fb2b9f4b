/*
 * Saves images into the shared media gallery and asks for storage permission, as a process-wide
 * manager driven by app and activity callbacks. The Application it writes through arrives only via
 * onApplicationCreate, so saves need that callback first. The file and byte-array entry points
 * open an InputStream, guess the MIME type from the name and hand off to saveImageImpl.
 * saveImageImpl inserts a MediaStore row, streams the bytes into it and reports through a
 * SaveListener or SaveListenerV2. Other paths copy a file and broadcast a media scan, or hand the
 * file to MediaSaver.saveToGallery on a background task.
 */
package com.lannorio.photoalbum;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;

import media.MediaSaver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoAlbumMgr implements ApplicationListener, ActivityListener {
    private static PhotoAlbumMgr instance = null;
    private Application application;

    /**
     * Bundles the source file and target album directory for one AsyncCopyTask run.
     */
    private class CopyParams {
        public String sourcePath;
        public String directoryName;
    }

    /**
     * Runs insertFileToMediaStore on an AsyncTask worker thread, so the listener is called from
     * that thread, not from the main thread.
     */
    private class AsyncCopyTask extends AsyncTask<CopyParams, Void, Void> {

        /**
         * Set by asyncCopyFile before execute and read on the worker thread.
         */
        SaveListener listener;
        protected Void copyInBackground(CopyParams... params) {
            // Only the first parameter is used; asyncCopyFile always passes exactly one.
            Logger.w("PhotoAlbumMgr", "copy file form:" + params[0].sourcePath + " to media folder.");
            insertFileToMediaStore(params[0].sourcePath, params[0].directoryName, listener);
            return null;
        }

        @Override
        protected Void doInBackground(CopyParams... params) {
            return copyInBackground(params);
        }

        @Override
        protected void onPreExecute() {
            Logger.i("PhotoAlbumMgr", "AsyncCopy task start.");
        }

        public void setListener(SaveListener listener) {
            this.listener = listener;
        }
    }
    /**
     * Registration with both dispatchers happens here, and finalize undoes it.
     */
    public PhotoAlbumMgr() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    public String getAbsolutePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getDcimPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * Looks up the type by the path's extension, e.g. "/sdcard/a/cat.png" gives extension "png".
     * An unknown extension yields null, which is then stored as the row's mime_type.
     */
    private String getMimeType(String mediaUrl) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(mediaUrl);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Logger.i("PhotoAlbumMgr", "image mimeType is " + type);
        } else {
            Logger.w("PhotoAlbumMgr", "image mimeType is unknown, save to album will failed.");
        }
        return type;
    }

    /**
     * Inserts one image into MediaStore.Images under directory and copies inputStream into it. The
     * store is searched first by display name, so a second save with the same base name fails
     * instead of creating another entry.
     */
    public void saveImageImpl(String fileName, String mimeType, InputStream inputStream, long fileSize,
                              String directory, SaveListener listener) {
        ContentResolver resolver = application.getContentResolver();
        Uri imageUri = null;
        Cursor cursor = null;
        OutputStream outputStream = null;
        try {
            ContentValues contentValues = new ContentValues();
            // The display name is the file name without its last extension, e.g. "IMG_01.jpg"
            // becomes "IMG_01". A name with no dot makes lastIndexOf return -1, so substring
            // throws and the catch reports failure.
            String name = fileName.substring(0, fileName.lastIndexOf("."));
            Logger.i("PhotoAlbumMgr", "name: " + name);

            contentValues.put("_display_name",name);
            contentValues.put("mime_type",mimeType);

            // Before Android 10 the row needs an absolute file path under external storage, e.g.
            // directory "Pictures/App" and "a.jpg" give <external>/Pictures/App/a.jpg. From
            // Android 10 on only the relative path is set, and MediaStore chooses the location.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String path = Environment.getExternalStorageDirectory() + File.separator + directory
                        + File.separator + fileName;
                contentValues.put("_data", path);
            } else {
                contentValues.put("relative_path", directory);
            }

            // Duplicate check: only the first matching row is read, and any match means the name
            // is taken.
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DISPLAY_NAME} , "_display_name = ?", new String[]{name},null);
            if(cursor != null && cursor.moveToNext()) {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                if (displayName.equals(name)) {
                    Logger.i("PhotoAlbumMgr", "image with name:" + name + " has already inserted.");
                    listener.onSaveResult(false);
                    return;
                }
            }

            // imageUri stays null until insert returns, which tells the catch block whether there
            // is a row to remove.
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Logger.i("PhotoAlbumMgr", "uri: " + imageUri);
            outputStream = resolver.openOutputStream(imageUri);
            int len = 0;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1, flushing after each chunk.
            do {
                len = inputStream.read(buffer);
                if (len != -1) {
                    outputStream.write(buffer, 0, len);
                    outputStream.flush();
                }
            } while (len != -1);
            inputStream.close();
            outputStream.close();
            // Before Android 10 the size is recorded and a media scan is broadcast for the new
            // URI. On Android 10 and later, is_pending is set to 0 so other apps can see the item.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                contentValues.put("_size", fileSize );
                resolver.update(imageUri, contentValues, null, null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                application.sendBroadcast(intent);
            } else {
                contentValues.put("is_pending",0);
                resolver.update(imageUri, contentValues, null, null);
            }
            listener.onSaveResult(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly written row so a failed save leaves no empty gallery entry.
            if (imageUri != null) {
                resolver.delete(imageUri, null, null);
            }
            listener.onSaveResult(false);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            // Closes the streams after a failure or early return too; closing twice is harmless.
            try {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the SaveListener overload, but each result carries a message. It is "ok." on
     * success, a hint to rename on a duplicate, or the exception's localized message on failure.
     */
    public void saveImageImpl(String fileName, String mimeType, InputStream inputStream, long fileSize,
                              String directory, SaveListenerV2 listener) {
        ContentResolver resolver = application.getContentResolver();
        Uri imageUri = null;
        Cursor cursor = null;
        OutputStream outputStream = null;

        try {
            ContentValues contentValues = new ContentValues();
            String name = fileName.substring(0, fileName.lastIndexOf("."));
            Logger.i("PhotoAlbumMgr", "name: " + name);

            contentValues.put("_display_name",name);
            contentValues.put("mime_type",mimeType);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String path = Environment.getExternalStorageDirectory() + File.separator + directory
                        + File.separator + fileName;
                contentValues.put("_data", path);
            } else {
                contentValues.put("relative_path", directory);
            }

            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DISPLAY_NAME} , "_display_name = ?", new String[]{name},null);
            if(cursor != null && cursor.moveToNext()) {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                if (displayName.equals(name)) {
                    Logger.i("PhotoAlbumMgr", "image with name:" + name + " has already inserted.");
                    listener.onSaveResult(false,"image with name:" + name + " has already inserted, try use new name.");
                    return;
                }
            }

            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Logger.i("PhotoAlbumMgr", "uri: " + imageUri);
            outputStream = resolver.openOutputStream(imageUri);
            int len = 0;
            byte[] buffer = new byte[1024];
            do {
                len = inputStream.read(buffer);
                if (len != -1) {
                    outputStream.write(buffer, 0, len);
                    outputStream.flush();
                }
            } while (len != -1);
            inputStream.close();
            outputStream.close();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                contentValues.put("_size", fileSize );
                resolver.update(imageUri, contentValues, null, null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                application.sendBroadcast(intent);
            } else {
                contentValues.put("is_pending",0);
                resolver.update(imageUri, contentValues, null, null);
            }
            listener.onSaveResult(true,"ok.");
        } catch (Exception e) {
            e.printStackTrace();
            if (imageUri != null) {
                resolver.delete(imageUri, null, null);
            }
            listener.onSaveResult(false,e.getLocalizedMessage());
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            // Closes the streams after a failure or early return too; closing twice is harmless.
            try {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the file and delegates. A missing or unreadable file fails in FileInputStream and is
     * reported as false without reaching saveImageImpl.
     */
    public void saveImage(String localAbsoluteFile, String directory, SaveListener listener) {
        try {
            File imageFile = new File(localAbsoluteFile);
            String fileName = imageFile.getName();
            InputStream inputStream = new FileInputStream(imageFile);
            String mimeType = getMimeType(localAbsoluteFile);
            saveImageImpl(fileName, mimeType, inputStream, imageFile.length(), directory, listener);
        } catch (Exception e) {
            listener.onSaveResult(false);
        }
    }

    public void saveImageV2(String localAbsoluteFile, String directory, SaveListenerV2 listener) {
        try {
            File imageFile = new File(localAbsoluteFile);
            String fileName = imageFile.getName();
            InputStream inputStream = new FileInputStream(imageFile);
            String mimeType = getMimeType(localAbsoluteFile);
            saveImageImpl(fileName, mimeType, inputStream, imageFile.length(), directory, listener);
        } catch (Exception e) {
            listener.onSaveResult(false,e.getLocalizedMessage());
        }
    }

    /**
     * Saves an in-memory image. name supplies both the display name and the extension used for the
     * MIME type, so it must contain a dot.
     */
    public void saveImage(String name, byte[] imageData, String directory, SaveListener listener) {
        try {
            InputStream inputStream = new ByteArrayInputStream(imageData);
            String mimeType = getMimeType(name);
            saveImageImpl(name, mimeType, inputStream, imageData.length, directory, listener);
        } catch (Exception e) {
            listener.onSaveResult(false);
        }
    }

    /**
     * V2 form of the byte-array save; failures before saveImageImpl carry the exception message.
     */
    public void saveImageV2(String name, byte[] imageData, String directory, SaveListenerV2 listener) {
        try {
            InputStream inputStream = new ByteArrayInputStream(imageData);
            String mimeType = getMimeType(name);
            saveImageImpl(name, mimeType, inputStream, imageData.length, directory, listener);
        } catch (Exception e) {
            listener.onSaveResult(false,e.getLocalizedMessage());
        }
    }

    /**
     * context is not used; the manager gets its Application from onApplicationCreate instead.
     */
    public static void createInstance(Context context) {
        if (instance == null) {
            instance = new PhotoAlbumMgr();
        }
    }

    /**
     * Creates the manager on first use as well, so createInstance need not be called beforehand.
     */
    public static PhotoAlbumMgr getInstance() {
        if (instance == null) {
            instance = new PhotoAlbumMgr();
        }
        return instance;
    }

    /**
     * Starts a background copy into the media store and returns at once. The result reaches
     * listener later, from the worker thread.
     */
    public void asyncCopyFile(String tempFilePath, String directoryName, SaveListener listener) {
        Logger.d("PhotoAlbumMgr", "directory name:" + directoryName + " filePath:" + tempFilePath);
        CopyParams copyParams = new CopyParams();
        copyParams.sourcePath = tempFilePath;
        copyParams.directoryName = directoryName;
        AsyncCopyTask asyncCopyTask = new AsyncCopyTask();
        asyncCopyTask.setListener(listener);
        asyncCopyTask.execute(copyParams);
    }

    /**
     * Copies tempFilePath byte for byte to targetFileFullPath, then asks the media scanner to
     * index the target. A false from MediaSaver.copyToStream, or an IOException such as a missing
     * target folder, reports false. If no Application has been received yet, the scan broadcast is
     * skipped but success is still reported.
     */
    public void scanFile(String tempFilePath, String targetFileFullPath, SaveListener listener) {
        Logger.d("PhotoAlbumMgr", "dcim path:" + targetFileFullPath + " filePath:" + tempFilePath);
        FileOutputStream fileOutputStream = null;
        try {
            if (!MediaSaver.copyToStream(new File(tempFilePath), (fileOutputStream = new FileOutputStream(new File(targetFileFullPath))))) {
                listener.onSaveResult(false);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onSaveResult(false);
            return;
        }

        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(Uri.fromFile(new File(targetFileFullPath)));
        if (application != null) {
            Logger.d("PhotoAlbumMgr", "sendBroadcast");
            application.sendBroadcast(scanFileIntent);
        }
        listener.onSaveResult(true);
    }

    /**
     * Runs on the caller's thread; asyncCopyFile calls it from a worker thread.
     */
    public void insertFileToMediaStore(String tempFilePath, String directoryName, SaveListener listener) {
        MediaSaver.saveToGallery(application, tempFilePath, directoryName, listener);
    }

    /**
     * Supplies the Application used by every save path and by the scan broadcast; nothing here
     * works before this callback.
     */
    @Override
    public void onApplicationCreate(Application app) {
        application = app;
    }

    /**
     * This callback and the lifecycle callbacks below it are empty, except onKeyDown, which
     * returns false. Only the application and permission-result callbacks do anything.
     */
    @Override
    public void onLowMemory(Application application) {

    }

    @Override
    public void onTrimMemory(Application application, int level) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    /**
     * Undoes the constructor's registrations when the object is finalized.
     */
    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    /**
     * Both storage permissions are requested together under request code 1. grantResults follow
     * this order, so index 0 is READ_EXTERNAL_STORAGE.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds the listener from the latest requestPermission call. A later call replaces it, so only
     * that caller hears the result.
     */
    private RequestPerListener permissionListener = null;
    /**
     * True when WRITE_EXTERNAL_STORAGE is not yet granted. Needs ActivityManager to hold a current
     * activity.
     */
    public boolean needRequestStoragePermission() {
        Activity activity = ActivityManager.getActivity();
        return ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stores the listener and shows the system prompt only when write access is missing. If it is
     * already granted, no request is made and the listener is not called from here.
     */
    public void requestPermission(RequestPerListener listener){
        Logger.d("PhotoAlbumMgr", "requestPermission");
        permissionListener = listener;
        Activity activity = ActivityManager.getActivity();

        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions,1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.d("PhotoAlbumMgr", "onRequestPermissionsResult requestCode:" + requestCode);
        // Only request code 1 from requestPermission is handled. An empty result array, as when
        // the request is interrupted, counts as denied.
        if (requestCode == 1) {
            if (grantResults.length < 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissionListener != null) {
                    permissionListener.onRequestResult(false);
                }
            }
            else {
                if (permissionListener != null) {
                    Logger.d("PhotoAlbumMgr", "onRequestResult true");
                    permissionListener.onRequestResult(true);
                }
            }
        }
    }

}
