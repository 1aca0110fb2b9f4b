/*
 * Holds default window-manager settings for a floating window: a 200 by 100 box at 0,0 anchored
 * top-left, opaque, RGBA_8888, not focusable and passing outside touches through.
 */
package com.lannorio.rocketi18n;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

public class OasisAgeLevelFloatingWindowParams {
    public int height = 100;
    public int width = 200;
    public int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    public float alpha = 1.0f;
    public int gravity = Gravity.LEFT | Gravity.TOP;
    public int format = PixelFormat.RGBA_8888;
    public int x = 0;
    public int y = 0;
}
