// Stand-in for Google Play Games Services v2 (not served by the registry): SDK initialisation.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private static volatile Context appContext;

    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    static boolean isInitialized() {
        return appContext != null;
    }
}
