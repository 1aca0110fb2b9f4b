/*
 * A thin GnaClientAdapter subclass built from an Android Context that adds nothing beyond the
 * superclass constructor.
 */
package com.lannorio.rocketi18n;

import android.content.Context;

import com.bytedance.ttgame.module.gna.api.GnaClientAdapter;

public class OasisGnaAdapter extends GnaClientAdapter {
    public OasisGnaAdapter(Context context) {
        super(context);
    }
}
