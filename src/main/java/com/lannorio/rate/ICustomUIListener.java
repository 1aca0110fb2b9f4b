/*
 * Single no-argument callback with no data attached.
 */
package com.lannorio.rate;

/**
 * Told when the game should show its own rating UI.
 */
public interface ICustomUIListener {
    void onShowCustomUI();
}
