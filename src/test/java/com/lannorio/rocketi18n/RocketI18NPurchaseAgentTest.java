/*
 * Drives the purchase agent singleton against goods and payments seeded on the Rocket object.
 * Goods come back with a formatted price, incomplete role JSON is refused, and a minor limit can
 * be read only after it is set. A payment stays unpaid, and a compensation fails, until Rocket
 * marks the product paid. Each reply is read from the Recorder as an "onResult[ok, json]" string.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.lannorio.purchase.CommonListener;
import com.lannorio.purchase.PurchaseAgent;

import org.junit.Test;

public class RocketI18NPurchaseAgentTest extends Started {
    /**
     * JUnit builds a new instance for each test method, so every test starts with its own empty
     * recorder.
     */
    private final Recorder result = new Recorder();

    @Test
    public void goodsGetTheirCurrencySymbolAndLimitsAreKept() {
        PurchaseAgent agent = PurchaseAgent.getInstance();
        assertTrue(agent instanceof RocketI18NPurchaseAgent);
        CommonListener listener = result.as(CommonListener.class);
        Rocket.getInstance().addGoods("gem_60", "4.99", "USD");
        agent.queryGoods("{\"roleId\":\"r1\",\"openId\":\"o1\",\"serverId\":\"s1\"}", listener);
        // The goods were seeded as "4.99" and "USD", so the expected price_desc is "$ 4.99": the
        // currency symbol, a space, then the price.
        assertTrue(result.last("onResult[true").contains("\"price_desc\":\"$ 4.99\""));
        // Without openId and serverId the query is refused, and the whole reply is compared below.
        agent.queryGoods("{\"roleId\":\"r1\"}", listener);
        assertEquals("onResult[false, {\"message\":\"params error\"}]", result.last("onResult"));
        agent.queryProductInfoFromGoogle("[\"gem_60\"]", listener);
        assertTrue(result.last("onResult[true").contains("\"productId\":\"gem_60\""));

        // Until setV2MinorLimit stores a limit for this id, reading it fails.
        agent.getV2MinorLimit("minor-1", listener);
        assertTrue(result.last("onResult").startsWith("onResult[false"));
        agent.setV2MinorLimit("token", "minor-1", listener);
        agent.getV2MinorLimit("minor-1", listener);
        assertTrue(result.last("onResult").startsWith("onResult[true, {\"open_id\":\"minor-1\""));
    }

    @Test
    public void aPurchaseStaysUnpaidUntilPaid() {
        CommonListener listener = result.as(CommonListener.class);
        // gem_120 has not been marked paid, so the reply is a failure carrying status UNPAID.
        PurchaseAgent.getInstance().pay("{\"productId\":\"gem_120\"}", listener);
        assertTrue(result.last("onResult").startsWith("onResult[false"));
        assertTrue(result.last("onResult").contains("\"status\":\"UNPAID\""));
        Rocket.getInstance().markPaid("gem_120");
        PurchaseAgent.getInstance().pay("{\"productId\":\"gem_120\"}", listener);
        assertTrue(result.last("onResult").startsWith("onResult[true"));
    }

    @Test
    public void aFailedCompensationIsReportedAsAFailure() {
        // compensate takes no listener, so its outcome is read from this registered callback.
        PurchaseAgent.getInstance().registerExtraPayCallback(result.as(CommonListener.class));
        PurchaseAgent.getInstance().compensate("google", "u1", "");
        assertTrue(result.last("onResult").startsWith("onResult[false"));
        Rocket.getInstance().markPaid("gem_300");
        PurchaseAgent.getInstance().compensate("google", "u1", "");
        assertTrue(result.last("onResult").startsWith("onResult[true"));
        assertTrue(result.last("onResult").contains("gem_300"));
    }
}
