/*
 * Exercises the ZLong agent's calls, each of which answers its listener with an onResult string.
 * Opening the BBS fails until initBBS. Notices report none, and an ext action echoes its type and
 * value. PC QR login fails until a guest login. After that it returns the scanned code as
 * customInfo and rejects an empty code with -1003.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannorio.channel.ChannelAgent;
import com.lannorio.zlong.ExtActionListener;
import com.lannorio.zlong.NoticeStateListener;
import com.lannorio.zlong.OpenBBSListener;
import com.lannorio.zlong.QRLoginPCListener;
import com.lannorio.zlong.ZLongAgent;

import org.junit.Test;

import java.util.List;

public class RocketI18NZLongAgentTest extends Started {
    @Test
    public void zlongCallsAnswerTheirListeners() {
        ZLongAgent agent = ZLongAgent.getInstance();
        assertTrue(agent instanceof RocketI18NZLongAgent);
        Recorder zlong = new Recorder();
        agent.openBBS(1, "c", "", zlong.as(OpenBBSListener.class));
        assertTrue(zlong.last("onResult").startsWith("onResult[false"));
        agent.initBBS("c");
        agent.openBBS(1, "c", "", zlong.as(OpenBBSListener.class));
        assertTrue(zlong.last("onResult").startsWith("onResult[true"));

        agent.getNoticeState(2, "n", zlong.as(NoticeStateListener.class));
        assertTrue(zlong.last("onResult").contains("\"hasNotice\":false"));
        agent.sendExtAction("gift", "g1", zlong.as(ExtActionListener.class));
        assertTrue(zlong.last("onResult").contains("\"gift\"") && zlong.last("onResult").contains("\"g1\""));
        agent.startQRLoginPC("c", zlong.as(QRLoginPCListener.class));
        // QR login replies are read only after idling the main looper.
        idle();
        assertTrue(zlong.last("onResult").startsWith("onResult[false"));
        ChannelAgent.getInstance().guestLogin("");
        agent.startQRLoginPC("pc-code-7", zlong.as(QRLoginPCListener.class));
        // Both calls run before a single idle, so their replies are recorded in call order and the
        // pc-code-7 reply is second to last.
        agent.startQRLoginPC("", zlong.as(QRLoginPCListener.class));
        idle();
        List<String> results = zlong.with("onResult");
        assertEquals("onResult[true, {\"customInfo\":\"pc-code-7\"}]", results.get(results.size() - 2));
        assertTrue(zlong.last("onResult").contains("-1003"));
        // The agent's device id must equal the channel agent's.
        assertEquals(agent.getDeviceId(), ChannelAgent.getInstance().getDeviceID());
    }
}
