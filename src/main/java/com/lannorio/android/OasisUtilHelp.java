/*
 * Turns manifest meta-data into agent class names. Each lookup fetches the application's meta-data
 * Bundle afresh through the package manager, using OasisApplication's context, and trims the
 * string stored under the key. Every failure, including having no context yet, becomes an empty
 * result, so callers check for an empty string or array rather than null.
 */
package com.lannorio.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lannorio.Logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the agent class names from the application's manifest meta-data, for example
 * {@code <meta-data android:name="channel_agent_class" android:value="com.x.MyChannelAgent"/>}.
 */
public final class OasisUtilHelp {

    private static final String TAG = "OasisUtilHelp";

    private OasisUtilHelp() {
    }

    /**
     * @return the class name configured under key, or "" when it is unset or unreadable
     */
    public static String getConfigClassName(String key) {
        Bundle metaData = getMetaData();
        // getString gives null both for a missing key and for a value that is not a string, such
        // as a number; both cases become "".
        String value = metaData == null ? null : metaData.getString(key);
        return value == null ? "" : value.trim();
    }

    /**
     * The value is a comma-separated list of class names; blanks around each name are dropped.
     *
     * @return the names in configured order, never null; empty when the key is unset
     */
    public static String[] getConfigClassNameArray(String key) {
        String value = getConfigClassName(key);
        List<String> names = new ArrayList<String>();
        // Example: " a.B , ,c.D" splits into " a.B ", " " and "c.D"; the blank piece is dropped,
        // leaving ["a.B", "c.D"]. An unset key gives "", whose single empty piece is dropped too,
        // leaving an empty array.
        for (String name : value.split(",")) {
            if (name.trim().length() > 0) {
                names.add(name.trim());
            }
        }
        return names.toArray(new String[0]);
    }

    private static Bundle getMetaData() {
        // Before attachBaseContext there is no context, so every lookup made then is empty.
        Context context = OasisApplication.getApplicationContext();
        if (context == null) {
            Logger.w(TAG, "No application context yet, so no config is read.");
            return null;
        }
        try {
            // Not cached, so every lookup costs a package manager query.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Read the config meta-data failed.", e);
            return null;
        }
    }
}
