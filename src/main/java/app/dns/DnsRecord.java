/*
 * Holds one host's IPv4 and IPv6 address lists, TTL in seconds, query time, request duration and
 * client IP. Each record builds its own DnsHandler on the service DNS handler's looper. Because of
 * that, the messages DnsResolver schedules here and the cancel methods below touch only this
 * record's messages. Each message carries the record as obj and its host via setHostBundle.
 */
package app.dns;

import app.dns.util.DnsHandler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalretra.httpdns.HttpDns;

import java.util.List;

public class DnsRecord {
    public enum CacheState {
        CACHE_UNSET, CACHE_VALID, CACHE_STALE_BOTH, CACHE_STALE_NETCHANGED, CACHE_STALE_EXPIRED,
        PRELOAD_BATCH, REFRESH_BATCH
    }

    public String host;
    public long queryTime;
    public List<String> ipv4Addresses;
    public List<String> ipv6Addresses;
    public long ttl;
    public long requestDuration;
    public String clientIp;

    public final Handler handler;

    public DnsRecord(String hostIn, long queryTimeIn, List<String> ipv4AddressesIn, List<String> ipv6AddressesIn,
                     int ttlIn, long requestDurationIn, String clientIpIn) {
        host = hostIn;
        queryTime = queryTimeIn;
        ipv4Addresses = ipv4AddressesIn;
        ipv6Addresses = ipv6AddressesIn;
        // The int TTL is widened to long, so TTL times 1000 in DnsResolver is long arithmetic.
        ttl = ttlIn;
        requestDuration = requestDurationIn;
        clientIp = clientIpIn;

        this.handler = new DnsHandler(HttpDns.getService().getDnsHandler().getLooper(), HttpDns.getService());
    }

    // Removes the pending refresh (10) and batch refresh (12) messages
    public void cancelRefreshMessages() {
        handler.removeMessages(10);
        handler.removeMessages(12);
    }

    public final void setHostBundle(Message message) {
        Bundle bundle = new Bundle();
        bundle.putString("dnsrecord_host", host);
        message.setData(bundle);
    }

    // Removes the pending expiry message (13)
    public void cancelExpiryMessage() {
        handler.removeMessages(13);
    }

    // Removes the pending preload message (11)
    public void cancelPreloadMessage() {
        handler.removeMessages(11);
    }
}
