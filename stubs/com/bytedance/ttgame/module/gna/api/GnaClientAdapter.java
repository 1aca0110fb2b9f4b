// Stand-in for the publisher SDK's GNA (network acceleration) client adapter: carries the app's context.
package com.bytedance.ttgame.module.gna.api;

import android.content.Context;

public class GnaClientAdapter {
    private final Context context;

    public GnaClientAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
