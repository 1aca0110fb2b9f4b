// Stand-in for the publisher SDK's share service: shares through Android's ACTION_SEND (the chooser serves as
// the panel) and reports the outcome when the activity result comes back.
package com.bytedance.ttgame.module.share.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;

public class ShareServiceStandIn implements IShareService {
    public static final int REQUEST_CODE = 7301;
    private TTShareData pending;
    private boolean pendingUsesPanel;

    @Override
    public void shareContent(TTShareData shareData, boolean usePanel) {
        TTShareContentModel model = shareData.contentModel;
        if (shareData.activity == null) {
            report(shareData, false, new GSDKError(-4001, "no activity"));
            return;
        }
        StringBuilder text = new StringBuilder(model.desc == null ? "" : model.desc);
        for (String url : new String[]{model.webPageUrl, model.imageUrl, model.videoUrl}) {
            if (url != null) {
                text.append(text.length() > 0 ? " " : "").append(url);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, model.title).putExtra(Intent.EXTRA_TEXT, text.toString());
        synchronized (this) {
            pending = shareData;
            pendingUsesPanel = usePanel;
        }
        try {
            shareData.activity.startActivityForResult(usePanel ? Intent.createChooser(send, model.title) : send, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            synchronized (this) {
                pending = null;
            }
            report(shareData, false, new GSDKError(-4002, "no app to share with"));
        }
    }

    @Override
    public void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data) {
        TTShareData shareData;
        boolean panel;
        synchronized (this) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            shareData = pending;
            panel = pendingUsesPanel;
            pending = null;
        }
        if (resultCode == Activity.RESULT_OK) {
            report(shareData, false, new GSDKError(0, "success"));
        } else {
            report(shareData, panel, new GSDKError(-4003, "share cancelled"));
        }
    }

    private static void report(TTShareData shareData, boolean panelCancel, GSDKError error) {
        TTShareResult result = new TTShareResult(error, error.getCode(), shareData.contentModel.shareType);
        if (panelCancel && shareData.panelActionCallback != null) {
            shareData.panelActionCallback.onPanelDismissByShareCanel(result);
        } else if (shareData.eventCallback != null) {
            shareData.eventCallback.onShareResultEvent(result);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // sharing text asks for no permission
    }
}
