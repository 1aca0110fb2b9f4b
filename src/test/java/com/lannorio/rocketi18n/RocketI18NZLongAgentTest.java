package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        Recorder r = new Recorder();
        agent.openBBS(1, "c", "", r.as(OpenBBSListener.class));
        assertTrue(r.last("onResult").startsWith("onResult[false"));
        agent.initBBS("c");
        agent.openBBS(1, "c", "", r.as(OpenBBSListener.class));
        assertTrue(r.last("onResult").startsWith("onResult[true"));

        agent.getNoticeState(2, "n", r.as(NoticeStateListener.class));
        assertTrue(r.last("onResult").contains("\"hasNotice\":false"));
        agent.sendExtAction("gift", "g1", r.as(ExtActionListener.class));
        assertTrue(r.last("onResult").contains("\"gift\"") && r.last("onResult").contains("\"g1\""));
        agent.startQRLoginPC("c", r.as(QRLoginPCListener.class));
        idle();
        assertTrue(r.last("onResult").startsWith("onResult[false"));
        com.lannorio.channel.ChannelAgent.getInstance().guestLogin("");
        agent.startQRLoginPC("pc-code-7", r.as(QRLoginPCListener.class));
        agent.startQRLoginPC("", r.as(QRLoginPCListener.class));
        idle();
        List<String> results = r.with("onResult");
        assertEquals("onResult[true, {\"customInfo\":\"pc-code-7\"}]", results.get(results.size() - 2));
        assertTrue(r.last("onResult").contains("-1003"));
        assertEquals(agent.getDeviceId(), com.lannorio.channel.ChannelAgent.getInstance().getDeviceID());
    }
}
