/*
 * Shares a link through the share agent and answers the activity it starts. A direct share sends
 * ACTION_SEND and a panel share ACTION_CHOOSER. The result code fed back decides what the share
 * listener hears.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lannorio.share.ShareAgent;
import com.lannorio.share.ShareListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class RocketI18NShareAgentTest extends Started {
    private final Recorder share = new Recorder();

    /**
     * Issues a facebook link share and expects the matching intent to be started for a result. It
     * then returns resultCode to the activity as if the share screen had closed.
     */
    private void share(boolean usePanel, int resultCode) {
        ShareAgent.getInstance().shareContent("{\"title\":\"t\",\"content\":\"hi\",\"linkUrl\":\"https://example.com\","
                + "\"contentType\":\"LINK\",\"shareType\":\"facebook\"}", usePanel, share.as(ShareListener.class));
        // Queued main-looper work runs before the started intent is read. Idling again after the
        // result lets the listener's call arrive.
        idle();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(usePanel ? Intent.ACTION_CHOOSER : Intent.ACTION_SEND, sent.intent.getAction());
        shadowOf(activity).receiveResult(sent.intent, resultCode, null);
        idle();
    }

    @Test
    public void aShareReportsItsChannel() {
        assertTrue(ShareAgent.getInstance() instanceof RocketI18NShareAgent);
        share(false, Activity.RESULT_OK);
        assertTrue(share.last("onShareResult").startsWith("onShareResult[true"));
        assertTrue(share.last("onShareResult").contains("\"shareType\":\"facebook\""));
    }

    @Test
    public void aCancelledPanelAndBadParamsFail() {
        // A cancelled panel reports error -4003. Parameters that are not JSON report a failure
        // with an empty object.
        share(true, Activity.RESULT_CANCELED);
        assertTrue(share.last("onShareResult").startsWith("onShareResult[false, {\"error\":{\"code\":-4003"));
        ShareAgent.getInstance().shareContent("not json", false, share.as(ShareListener.class));
        assertEquals("onShareResult[false, {}]", share.last("onShareResult"));
    }
}
