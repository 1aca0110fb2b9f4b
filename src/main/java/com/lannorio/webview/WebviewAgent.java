/*
 * Keeps one web view implementation in a static slot. createInstance fills the slot by reflection
 * and must run before getInstance, which only returns the slot. Loading errors are logged rather
 * than thrown, so callers always get an agent back. Listeners later receive WebViewEventType
 * values as plain int ordinals.
 */
package com.lannorio.webview;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

/**
 * Singleton whose concrete class is named by the "webview_agent_class" config entry, falling back
 * to DefaultWebviewAgent.
 */
public abstract class WebviewAgent {
    private static WebviewAgent instance;

    /**
     * IWebviewListener.onEvent receives the ordinal of one of these as its event id.
     */
    public enum WebViewEventType {
        /**
         * Listeners receive these ordinals, so reordering or inserting constants changes the ints
         * that callers compare against; for example, Error is currently 1.
         */
        Exit,
        Error,
        Execute
    }

    public static WebviewAgent createInstance(Context context) {
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("webview_agent_class");
            Logger.i("WebviewAgent", "Start to create the WebviewAgent: " + className);
            // An empty entry skips reflection and leaves the slot null for the default below.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("WebviewAgent", "Create the WebviewAgent: " + className);
                instance = (WebviewAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("WebviewAgent", "Create webview agent failed.", e);
        }
        if (instance == null) {
            Logger.i("WebviewAgent", "Create default WebviewAgent.");
            instance = new DefaultWebviewAgent();
        }
        return instance;
    }

    public static WebviewAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public abstract void ShowWebview(String title, String url, String extras, IWebviewListener listener);

    public abstract void ShowWebview(Context context, String title, String url, String extras, IWebviewListener listener);
}
