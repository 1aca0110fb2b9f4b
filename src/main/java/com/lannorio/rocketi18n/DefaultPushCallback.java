/*
 * Routes a received push to a destination chosen from its open URL: an empty URL relaunches the
 * game activity, a URL matching the platform web-URL pattern opens in the in-game web view, and
 * anything else becomes an ACTION_VIEW intent for an app that can resolve it. The context passed
 * at construction serves every launch and package query.
 */
package com.lannorio.rocketi18n;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.bytedance.ttgame.module.push.api.PushInfo;
import com.lannorio.Logger.Logger;
import com.lannorio.webview.IWebviewListener;
import com.lannorio.webview.WebviewAgent;

import java.util.List;

public class DefaultPushCallback {
    private final static String TAG = "RocketI18NPushAgent";

    private Context mContext = null;

    public DefaultPushCallback(Context ctx) {
        mContext = ctx;
    }

    public void onReceivedPush(PushInfo pushMessage) {
        Logger.i(TAG, "DefaultPushCallback.onReceivedPush: " + pushMessage);
        String openURL = pushMessage.getOpenUrl();

        // 二次打开地址如果为空 直接跳到GameActivity
        if (TextUtils.isEmpty(openURL)) {
            try {
                // 跳转Activity
                Intent startIntent = new Intent(mContext, Class.forName("com.evrivel.ue4.GameActivity"));
                // NEW_TASK lets the launch work from a context that is not an activity; CLEAR_TOP
                // brings an existing game activity to the front by finishing whatever sits above
                // it in its task.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(startIntent);
            } catch (ClassNotFoundException e) {
                Logger.i(TAG, "push: start activity failed: " + e);
            }
            return;
        }
        // 如果拿到的地址是web开头的地址，要使用webview来显示，否则之后跳转到其他app

        // 匹配指定网页地址
        if (Patterns.WEB_URL.matcher(openURL).matches()) {
            WebviewAgent.getInstance().ShowWebview(mContext, "", openURL, "", new IWebviewListener() {
                @Override
                public void onEvent(int eventType, String message) {
                    Logger.i(TAG, "onEvent: " + eventType + ", params: " + message);
                }
            });
        }
        // 匹配App地址
        else {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(openURL));
            PackageManager pm = mContext.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(it, 0);
            boolean isThirdParties = false;
            // When no activity resolves the URI nothing is started, so the push is dropped rather
            // than startActivity failing for lack of a handler.
            if (list.isEmpty() == false) {
                for (ResolveInfo r: list) {
                    Logger.i(TAG, "IntransitActivity, activityInfo: " + r.activityInfo.name);
                    if ("com.bytedance.ttgame.module.push.IntransitActivity".equals(r.activityInfo.name)) {
                        isThirdParties = true;
                    }
                }
                // 能被IntransitActivity处理的地址不再跳转
                if (isThirdParties == false) {
                    // NEW_TASK for the same reason as the game activity above.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(it);
                }
            }
        }
    }
}
