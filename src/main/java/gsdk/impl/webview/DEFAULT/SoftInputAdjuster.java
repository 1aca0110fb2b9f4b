/*
 * Keeps an activity's content view sized correctly while the window stays immersive full-screen
 * and the soft keyboard opens or closes. install builds an instance that hooks a global-layout
 * listener onto the first child of the content frame. On each layout pass it records the first
 * measured size, picks a full-screen height for the current orientation, resizes the child's
 * layout height and reapplies the immersive system-UI flags. The fields are the state shared
 * between those successive layout callbacks.
 */
package gsdk.impl.webview.DEFAULT;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.ttgame.module.webview.WebViewService;

/**
 * 处理适配沉浸式的问题（WebView不了解系统状态，弹输入框是沉浸式失效）
 */
public class SoftInputAdjuster {

    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Pixel height of the system status bar, added back to the content height while the keyboard
     * is up.
     */
    private int statusBarHeight;
    /**
     * initialHeight and initialWidth are captured once, on the first layout pass, and never
     * refreshed afterwards.
     */
    private int initialHeight;
    private int initialWidth;
    private int currentHeight;
    private boolean firstLayout = true;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets an explicit height.
     */
    private int lastUsableHeight; // 上次视图的可用高度
    /**
     * The caller need not keep the instance; the listener registered in the constructor references
     * it from the view tree.
     */
    public static void install(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    private SoftInputAdjuster(final Activity activity) {
        // Looks up the platform's status_bar_height dimension by name.
        int resourceId = activity.getResources().getIdentifier("status_bar_height","dimen","android");

        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        WebViewService.logUtil.d("statusBarHeight","height:" + statusBarHeight);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view that gets resized, so content must
        // already be set before install is called.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                if (firstLayout) {
                    initialHeight = contentView.getHeight();
                    initialWidth = contentView.getWidth();
                    firstLayout = false;
                }

                // The full-screen height is the shorter initial side in landscape and the longer
                // one in portrait. With an initial 1080x2340 that gives 1080 in landscape and 2340
                // in portrait, so a rotation after the first pass still gets the right value.
                if (isLandscape()) {
                    currentHeight = Math.min(initialHeight, initialWidth);
                } else {
                    currentHeight = Math.max(initialHeight, initialWidth);
                }
                WebViewService.logUtil.d("onGlobalLayout","currentHeight:" + currentHeight);

                // Runs on every layout pass, so the immersive flags are set again after the
                // keyboard or system bars appear.
                hideSystemUi(activity);
            }

        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void hideSystemUi(Activity activity) {
        adjustContentHeight();
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void adjustContentHeight() {
        int usableHeightNow = getUsableHeight();
        WebViewService.logUtil.d("usableHeightNow","usableHeightNow:" + usableHeightNow);
        // Acts only when the visible frame height changed since the last pass, so the
        // requestLayout below does not keep resizing on every following pass.
        if (usableHeightNow != lastUsableHeight) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root view height counts as the keyboard being
            // shown. Example: root 2340 and visible 1400 give a difference of 940, which is more
            // than 585, so the height becomes 1400 + statusBarHeight. A difference of 100 restores
            // currentHeight.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                contentParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
            } else {
                // keyboard probably just became hidden
                contentParams.height = currentHeight;

            }
            contentView.requestLayout();
            // save the usable height for the next comparison
            lastUsableHeight = usableHeightNow;
        }
    }

    private int getUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the visible display frame, which is the space left above the keyboard.
        return r.bottom - r.top;
    }

    /**
     * Landscape is judged from the root view's current visible frame being wider than tall; a
     * square frame counts as portrait.
     */
    private boolean isLandscape() {

        Rect r = new Rect();
        contentView.getRootView().getWindowVisibleDisplayFrame(r);

        int width = r.width();
        int height = r.height();

        if (width > height) {
            return true;
        }

        return false;
    }

}
