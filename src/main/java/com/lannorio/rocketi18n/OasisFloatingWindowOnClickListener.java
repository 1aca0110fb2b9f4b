/*
 * Lets the user drag a floating window. A touch-down records the raw screen position, and each
 * move shifts the window's layout params by the change since the last event and reapplies them
 * through the window manager.
 */
package com.lannorio.rocketi18n;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lannorio.Logger.Logger;

public class OasisFloatingWindowOnClickListener  implements View.OnTouchListener{
    public static String TAG = "OasisFloatingWindowOnClickListener";


    public OasisFloatingWindowOnClickListener(WindowManager.LayoutParams params, WindowManager wm) {
        this.layoutParams = params;
        this.windowManager = wm;
    }

    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    private int x;
    private int y;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (layoutParams == null || windowManager == null) {
            Logger.e(TAG, "onTouch (" + v + "): layoutParams or windowManager is null!!!!!!!!!!!!!!!!!!");
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                int movedX = nowX - x;
                int movedY = nowY - y;
                x = nowX;
                y = nowY;

                // Example: down at raw (100, 200), then a move to (110, 195), gives a shift of
                // (10, -5), so the window moves right 10 and up 5 pixels.
                layoutParams.x = layoutParams.x + movedX;
                layoutParams.y = layoutParams.y + movedY;
                windowManager.updateViewLayout(v, layoutParams);
                break;
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                break;
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
