/*
 * Resolves a comma-separated host list through an HTTPS resolve endpoint and stores the answers in
 * the shared DnsCache. call() tries the fixed primary host unless it has failed twice in a row,
 * then falls back to the IP-literal servers in hardcodeIps until one returns a body.
 * requestDnsServer builds a signed URL and returns a 200 reply's body or null. parseResponse and
 * parseDnsRecord turn the JSON into DnsRecord objects, schedule their messages, cache them and
 * drop each stored host from pendingHosts. Hosts still pending afterwards lose their task and
 * cached record, and a what 3 message carrying this resolver and all requested hosts goes to
 * resultHandler.
 */
package app.dns;

import app.dns.util.ConnectivityState;
import app.dns.util.DnsHandler;
import app.dns.util.DomainUtil;
import app.dns.util.HexDigits;
import app.dns.util.IpUtil;
import app.dns.util.Logger2;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.zalretra.httpdns.HttpDns;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DnsResolver implements Callable {
    public final DnsHandler resultHandler;
    public final DnsCache dnsCache;

    /**
     * Hosts not yet stored; parseDnsRecord removes each one it stores, and call() treats what
     * remains as unresolved.
     */
    public List<String> pendingHosts = new ArrayList<>();
    /**
     * Every requested host, resolved or not; sent to resultHandler as the completed list.
     */
    public List<String> completedHosts = new ArrayList<>();

    /**
     * Comma-separated host list, sent unchanged as the domain parameter and included in the
     * signature.
     */
    public String hosts;
    /**
     * Sent as the type parameter and signed; requestDnsServer switches it to 1 when
     * ConnectivityState.connected is false, and nothing here sets it back.
     */
    public int queryType = 0;

    public DnsResolver(String hosts, String source, DnsCache dnsCache, DnsRecord.CacheState state, DnsHandler resultHandler) {
        this.hosts = hosts;
        this.dnsCache = dnsCache;
        this.resultHandler = resultHandler;
    }

    @Override
    public Object call() {
        for (String host : hosts.split(",")) {
            pendingHosts.add(host);
            completedHosts.add(host);
        }

        String data = null;
        long requestDuration = 0;

        // The primary host is tried only while fewer than two failures are counted;
        // requestDuration measures this one request on the service clock.
        if (DomainUtil.isValidDomain("httpdns.volcengineapi.com") && dnsCache.volcengineFailCount.get() < 2) {
            long requestStart = HttpDns.getService().currentTimeMillis();
            data = requestDnsServer("httpdns.volcengineapi.com");
            requestDuration = HttpDns.getService().currentTimeMillis() - requestStart;
            if (data == null) {
                dnsCache.volcengineFailCount.getAndIncrement();
                // When the count reaches 2 a what 20 message with this cache as obj is posted to
                // the cache handler, and later calls skip the primary host while the count stays
                // at 2 or more.
                if (dnsCache.volcengineFailCount.get() >= 2) {
                    // Notify the cache handler after three minutes once the failure limit is reached
                    Message message = Message.obtain();
                    message.what = 20;
                    message.obj = dnsCache;
                    dnsCache.handler.sendMessageDelayed(message, 180000L);
                }
            }
        }

        if (data == null) {
            // Only IP literals are tried, in list order; the first non-null body is parsed and
            // ends the loop, and if none answers nothing is parsed and every host stays pending.
            for (String host : HttpDns.getService().hardcodeIps) {
                if (IpUtil.isIpv4(host) || IpUtil.isIpv6(host)) {
                    long requestStart = HttpDns.getService().currentTimeMillis();
                    data = requestDnsServer(host);
                    requestDuration = HttpDns.getService().currentTimeMillis() - requestStart;

                    if (data != null) {
                        // Parse all dns records from response string
                        parseResponse(data, requestDuration);
                        break;
                    }
                }
            }
        } else {
            // Parse all dns records from response string
            parseResponse(data, requestDuration);
            // A body from the primary host, even one that yields no record, resets the failure
            // count.
            dnsCache.volcengineFailCount.set(0);
        }

        // Drop tasks and cached records of the hosts that were not resolved
        for (String host : pendingHosts) {
            // Runs after parsing, so only hosts without a stored answer remain; their cached
            // record is removed too.
            dnsCache.resolveTasks.remove(host);
            dnsCache.removeRecord(host);
        }

        Message message = Message.obtain();
        message.obj = this;
        message.what = 3;

        Bundle bundle = new Bundle();
        // The cast holds because completedHosts is created as an ArrayList.
        bundle.putStringArrayList("httpdns_completed_hosts", (ArrayList<String>)completedHosts);
        message.setData(bundle);

        // Notify the DNS handler of changes
        resultHandler.sendMessage(message);

        return null;
    }

    /**
     * Takes a server host or IP literal and returns the body text, or null on a non-200 code or an
     * exception; the body is not checked here.
     */
    public final String requestDnsServer(String dnsServerUrl) {
        // prepare url
        StringBuilder httpRequest = new StringBuilder();

        // This is the flag ConnectivityCheckTask fills.
        if (!ConnectivityState.connected.get()) {
            queryType = 1;
        }

        // One hour from now
        long timestamp = HttpDns.getService().currentTimeMillis() + 3600000L;

        String httpRequestUrl;

        String accountId = HttpDns.getService().depend.getHttpdnsAccountID();
        String secretkey = HttpDns.getService().depend.getHttpdnsSecretKey();

        {
            // The signature is the MD5 of the sorted parameters joined with "_"
            String[] elements = new String[] {
                    accountId, secretkey, String.valueOf(timestamp), hosts, "", String.valueOf(queryType)};
            // The six values are sorted as strings before joining, so the signature does not
            // depend on their listed order; for example "b" and "a" join as "a_b".
            Arrays.sort(elements);
            StringBuilder sortedString = new StringBuilder();
            for (int i = 0; i < elements.length; i++) {
                sortedString.append(elements[i]);
                if (i != elements.length - 1) {
                    sortedString.append("_");
                }
            }
            MessageDigest digest;
            String sign;
            try {
                // The joined text is encoded with the platform default charset and fed to MD5 in
                // 1024-byte chunks; any failure leaves sign null, which append then writes as the
                // text "null".
                digest = MessageDigest.getInstance("MD5");
                final byte[] data = sortedString.toString().getBytes();
                InputStream is = new ByteArrayInputStream(data);
                byte[] buffer = new byte[1024];
                int read = 0;
                while ((read = is.read(buffer, 0, buffer.length)) > -1) {
                    digest.update(buffer, 0, read);
                }
                byte[] hash = digest.digest();
                char str[] = new char[hash.length * 2];
                int k = 0;
                // Each digest byte becomes two characters, high nibble first, so the 16-byte MD5
                // gives 32; the & 0xf drops sign-extension bits, e.g. byte 0xC3 widens to
                // 0xFFFFFFC3, shifts to 0x0FFFFFFC and masks to 12, so HEX_DIGITS[12] then
                // HEX_DIGITS[3] are written.
                for (byte hashByte : hash) {
                    str[k++] = HexDigits.HEX_DIGITS[hashByte >>> 4 & 0xf];
                    str[k++] = HexDigits.HEX_DIGITS[hashByte & 0xf];
                }
                sign = new String(str);
            } catch (Throwable ignored) {
                sign = null;
            }

            // Values are appended without URL encoding; the host list goes in as the raw
            // comma-separated text.
            httpRequest.append("https://");
            httpRequest.append(dnsServerUrl);
            httpRequest.append("/resolve?");
            httpRequest.append("domain=").append(hosts);
            httpRequest.append("&");
            httpRequest.append("type=").append(queryType);
            httpRequest.append("&");
            httpRequest.append("account_id=").append(HttpDns.getService().depend.getHttpdnsAccountID());
            httpRequest.append("&");
            httpRequest.append("sign=").append(sign);
            httpRequest.append("&");
            httpRequest.append("timestamp=").append(timestamp);
            // Limit the number of times we request refresh states
            if (dnsCache.backupRefreshCount.get() < 3) {
                httpRequest.append("&");
                httpRequest.append("refresh_bkup_ip=").append("1");
                dnsCache.backupRefreshCount.getAndIncrement();
            }

            // appid is added only when the dependency returns a non-null id.
            if (HttpDns.getService().depend.getAppId() != null) {
                httpRequest.append("&");
                httpRequest.append("appid=").append(HttpDns.getService().depend.getAppId());
            }
            httpRequestUrl = httpRequest.toString();
        }

        Logger2.log("veHttpDns", "start HttpDns request, url is "+ httpRequestUrl);

        HttpsURLConnection conn = null;
        String httpDnsServerResponse = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        InputStream inputStream = null;
        int responseCode = 0;

        StringBuilder buf = new StringBuilder();
        try {
            // request httpdns server
            URL url = new URL(httpRequestUrl);
            conn = (HttpsURLConnection) url.openConnection();
            // connectionTimeout is in seconds; e.g. 5 gives 5000 ms for both the connect and the
            // read timeout.
            conn.setConnectTimeout(HttpDns.getService().connectionTimeout.get() * 1000);
            conn.setReadTimeout(HttpDns.getService().connectionTimeout.get() * 1000);
            conn.setRequestProperty("User-Agent", "trafficroute");
            // With temporary authentication, two extra headers flag the key as temporary and send
            // its timestamp.
            if (HttpDns.getService().depend.isTemporaryAuthentication()) {
                conn.setRequestProperty("X-HTTPDNS-Tmp-Key", "1");
                conn.setRequestProperty("X-HTTPDNS-Key-Timestamp", String.valueOf(HttpDns.getService().depend.getHttpdnsTemporaryKeyTimeStamp()));
            }
            // Only a 200 reply has its body read; other codes, like a request that throws, return
            // null so that the caller counts a failure and tries the next server.
            responseCode = conn.getResponseCode();
            if(responseCode == 200) {
                inputStream = conn.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                reader = new BufferedReader(inputStreamReader);
                String line;
                // readLine drops line breaks, so the lines are joined with none between them.
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                httpDnsServerResponse = buf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("veHttpDns", "httpdns request exception: " + e.getMessage());
        } finally {
            // Runs on success and failure; an IOException while closing is only printed, and a
            // body already read is still returned.
            if (conn != null) {
                conn.disconnect();
            }
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Logger2.log("veHttpDns", "httpdns request completed, response code is "+ responseCode);
        return httpDnsServerResponse;
    }

    /**
     * pendingHosts still holds every requested host when call() invokes this, so the reply shape
     * follows the request: with more than one host, records come from the "dns" array and share
     * the top-level "cip"; with one, the whole object is the record. E.g. "a.com,b.com" reads
     * dns[0] and dns[1].
     */
    public final void parseResponse(String response, long requestDuration) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                if (pendingHosts.size() > 1) {
                    JSONArray dnsResult = jsonObject.optJSONArray("dns");
                    // A batch reply without a "dns" array stores nothing and also skips the backup
                    // IP update below.
                    if (dnsResult == null) {
                        return;
                    }
                    String clientIp = jsonObject.optString("cip");
                    for (int i = 0; i < dnsResult.length(); i++) {
                        JSONObject dnsItem = dnsResult.optJSONObject(i);
                        parseDnsRecord(dnsItem, requestDuration, clientIp);
                    }
                } else {
                    parseDnsRecord(jsonObject, requestDuration, "");
                }
                // Backup IPs are read in both shapes and handed to setHardcodeIps.
                JSONArray httpdnsBackupIps = jsonObject.optJSONArray("httpdns_backup_ip");
                if (httpdnsBackupIps != null) {
                    HttpDns.getService().setHardcodeIps(httpdnsBackupIps);
                }
            }
        } catch (JSONException e) {
            // If parsing one fails, the whole thing fails.
        }
    }

    /**
     * Stores a record only if its host is still pending and it has at least one IPv4 or IPv6
     * address; a missing "ttl" reads as 0, which schedules the record's messages with no delay.
     */
    public final void parseDnsRecord(JSONObject item, long requestDuration, String ipClient) {
        if (item == null) {
            return;
        }
        // Parse the host and TTL
        String host = item.optString("host");
        int ttl = item.optInt("ttl");

        // Parse the IP addresses
        JSONArray ips = item.optJSONArray("ips");

        // Iterate through the IP addresses, loading them up into the array list.
        ArrayList<String> ipv4Addresses = new ArrayList<>();
        ArrayList<String> ipv6Addresses = new ArrayList<>();
        if (ips != null) {
            for (int j = 0; j < ips.length(); j++) {
                String ipString = ips.optString(j);
                // IPv6 is tested first; strings in neither form are dropped.
                if (IpUtil.isIpv6(ipString)) {
                    ipv6Addresses.add(ipString);
                } else if (IpUtil.isIpv4(ipString)) {
                    ipv4Addresses.add(ipString);
                }
            }
        }

        // A batch-level client IP wins when given; single replies pass an empty one and fall back
        // to the item's own "cip".
        String clientIp = TextUtils.isEmpty(ipClient) ? item.optString("cip") : ipClient;

        // If the host is still in our pending list, add the ip's to our dns cache.
        if (pendingHosts.contains(host) && (ipv4Addresses.size() > 0 || ipv6Addresses.size() > 0)) {
            DnsRecord record = new DnsRecord(
                    host,
                    HttpDns.getService().currentTimeMillis(),
                    ipv4Addresses,
                    ipv6Addresses,
                    ttl,
                    requestDuration,
                    clientIp);

            // Cancel any existing scheduled stale cache checks
            DnsRecord oldRecord = dnsCache.getCachedRecord(host);
            if (oldRecord != null) {
                if (HttpDns.getService().preferHttpDns.get()) {
                    oldRecord.cancelRefreshMessages();
                } else {
                    oldRecord.cancelExpiryMessage();
                }
            }

            Message refreshMsg;
            // With preferHttpDns and refreshStaleCache: an optional batch refresh at the TTL and a
            // refresh at TTL plus cacheStaleTime, e.g. TTL 60 and stale time 30 give 60000 ms and
            // 90000 ms. With preferHttpDns alone nothing is scheduled. Without preferHttpDns: an
            // expiry at the TTL.
            if (HttpDns.getService().preferHttpDns.get()) {
                if (HttpDns.getService().refreshStaleCache.get()) {
                    if (HttpDns.getService().batchRefresh.get()) {
                        // Schedule a batch refresh message once the TTL has passed
                        Message msg = Message.obtain();
                        msg.obj = record;
                        msg.what = 12;
                        record.setHostBundle(msg);
                        record.handler.sendMessageDelayed(msg, record.ttl * 1000);
                    }

                    // Schedule a refresh message once the TTL and the stale time have passed
                    refreshMsg = Message.obtain();
                    refreshMsg.obj = record;
                    refreshMsg.what = 10;
                    record.setHostBundle(refreshMsg);
                    record.handler.sendMessageDelayed(refreshMsg, record.ttl * 1000 + HttpDns.getService().cacheStaleTime.get() * 1000L);
                }
            } else {
                refreshMsg = Message.obtain();
                refreshMsg.obj = record;
                refreshMsg.what = 13;
                record.setHostBundle(refreshMsg);
                record.handler.sendMessageDelayed(refreshMsg, record.ttl * 1000);
            }

            Map<String, DnsRecord> map;
            synchronized (dnsCache.lruCache) {
                map = dnsCache.lruCache.map;
            }
            // Only the map's lock is taken here, keeping the map-before-cache order DnsCache
            // follows.
            synchronized (map) {
                // Add the record to the DNS cache
                dnsCache.lruCache.put(host, record);
            }

            // Remove any pending resolveTasks
            dnsCache.resolveTasks.remove(host);
            // Dropping the stored host from pendingHosts keeps call()'s cleanup loop from deleting
            // the record just cached.
            pendingHosts.remove(host);
        }
    }
}
