/*
 * Single boolean callback; SaveListenerV2 adds a message string.
 */
package com.lannorio.photoalbum;

/**
 * Whether PhotoAlbumMgr saved the image.
 */
public interface SaveListener {
    void onSaveResult(boolean success);
}
