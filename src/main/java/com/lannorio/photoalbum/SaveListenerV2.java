/*
 * Like SaveListener, but with a message describing the save outcome.
 */
package com.lannorio.photoalbum;

/**
 * Whether PhotoAlbumMgr saved the image, with a message.
 */
public interface SaveListenerV2 {
    void onSaveResult(boolean success, String msg);
}
