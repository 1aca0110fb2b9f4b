/*
 * Callback pair that lets the game draw its own upgrade prompts and download progress.
 */
package com.lannorio.upgrade;

/**
 * Lets the game show its own upgrade dialog and download progress.
 */
public interface CustomUIUpgradeListener {
    void onCustomDialog(String result);
    void onDownloadUpdate(String result);
}
