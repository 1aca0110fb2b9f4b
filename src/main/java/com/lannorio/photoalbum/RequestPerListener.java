/*
 * Single callback reporting only whether permission was granted.
 */
package com.lannorio.photoalbum;

/**
 * Receives the result of PhotoAlbumMgr.requestPermission.
 */
public interface RequestPerListener {
    void onRequestResult(boolean granted);
}
