/*
 * Holds the shared resolver state: an LRU cache of DnsRecord objects, a map of resolved records,
 * per-host resolve futures and per-host sets of pending ResolveRequest callbacks. Code that
 * touches lruCache.map takes the map's lock before the LruCache's lock. Removing a record first
 * cancels the handler messages scheduled on it, and preferHttpDns decides whether those are the
 * refresh messages or the expiry message. checkNetworkChange turns the active network into an int
 * code. When that code differs from the last one, it cancels messages on cached and resolved
 * records, trims and clears them, and may then start a preload and a cleanup task.
 */
package app.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import app.dns.util.LruCache;

import com.zalretra.httpdns.HttpDns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DnsCache {
    public final Handler handler;

    // The LRU cache containing dns records
    public LruCache<String, DnsRecord> lruCache = new LruCache<>(100);

    /**
     * Read by getStoredRecord; on a network change each record here has its preload message
     * cancelled and the whole map is cleared.
     */
    public ConcurrentMap<String, DnsRecord> resolvedRecords = new ConcurrentHashMap<>();

    // Tasks querying httpdns
    public ConcurrentMap<String, Future<Void>> resolveTasks = new ConcurrentHashMap<>();
    public ConcurrentMap<String, Future<Void>> refreshTasks = new ConcurrentHashMap<>();

    /**
     * Sets are ordered by ResolveRequest.compareTo, newest timestamp first, and the skip-list set
     * uses compareTo for equality, so two requests made in the same millisecond count as one: the
     * second add is ignored and contains or remove matches either.
     */
    public ConcurrentMap<String, ConcurrentSkipListSet<ResolveRequest>> callbacksByHost = new ConcurrentHashMap<>();
    /**
     * Per-host waiting requests, with the same ordering and equality rules as callbacksByHost.
     */
    public ConcurrentMap<String, ConcurrentSkipListSet<ResolveRequest>> waitingCallbacks = new ConcurrentHashMap<>();

    // The hosts collected for the next batch refresh
    public ConcurrentSkipListSet<String> batchRefreshHosts = new ConcurrentSkipListSet<>();

    /**
     * Counts requests that carried refresh_bkup_ip; DnsResolver adds that parameter only while
     * this is below 3.
     */
    public AtomicInteger backupRefreshCount = new AtomicInteger(0);
    /**
     * Consecutive failures of the primary server host: DnsResolver skips that host once this
     * reaches 2 and sets it back to 0 after any response body from it.
     */
    public AtomicInteger volcengineFailCount = new AtomicInteger(0);

    /**
     * Starts at -1, the code checkNetworkChange uses for no network, so a first check that finds
     * no network is no change, while a first check that finds any other type is a change.
     */
    public int lastNetworkType = -1;
    public AtomicInteger batchRefreshCount = new AtomicInteger(10);

    public DnsCache(Handler handlerIn) {
        handler = handlerIn;
    }

    /**
     * Reads the backing map directly and updates hitCount or missCount itself; the map reference
     * is read under the cache lock, then both locks are taken map first, the same order the other
     * lockers use, so no two threads hold them in opposite order. A null host throws
     * NullPointerException instead of being looked up.
     */
    public DnsRecord getCachedRecord(String host) {
        // Lock the backing map first, then the cache itself
        Map<String, DnsRecord> map;
        synchronized (lruCache) {
            map = lruCache.map;
        }
        synchronized (map) {
            synchronized (lruCache) {
                if (host == null) {
                    throw new NullPointerException("key == null");
                }
                DnsRecord record = lruCache.map.get(host);
                if (record != null) {
                    lruCache.hitCount++;
                } else {
                    lruCache.missCount++;
                }
                return record;
            }
        }
    }

    /**
     * The host's set is dropped once empty, so containsKey on waitingCallbacks means at least one
     * waiter. Synchronized like the adding block in HttpDns, so no add lands in a dropped set.
     */
    public synchronized void removeWaitingCallback(ResolveRequest request) {
        if (waitingCallbacks.containsKey(request.host)) {
            waitingCallbacks.get(request.host).remove(request);
            if (waitingCallbacks.get(request.host).isEmpty()) {
                waitingCallbacks.remove(request.host);
            }
        }
    }

    /**
     * Synchronized so two first adds for a host cannot each create a set and have one overwrite
     * the other, and so an add never lands in a set that removeCallback is dropping.
     */
    public synchronized void addCallback(String host, ResolveRequest request) {
        if (callbacksByHost.containsKey(host)) {
            callbacksByHost.get(host).add(request);
        } else {
            ConcurrentSkipListSet<ResolveRequest> callbacks = new ConcurrentSkipListSet<>();
            callbacks.add(request);
            callbacksByHost.put(host, callbacks);
        }
    }

    /**
     * Not synchronized; true when the host's set holds a request with the same timestamp, per
     * ResolveRequest.compareTo.
     */
    public boolean hasCallback(ResolveRequest request) {
        return callbacksByHost.containsKey(request.host) && callbacksByHost.get(request.host).contains(request);
    }

    /**
     * As with waiting callbacks, an emptied set is removed along with its host key; synchronized
     * with addCallback for the same reason.
     */
    public synchronized void removeCallback(ResolveRequest request) {
        String host = request.host;
        if (callbacksByHost.containsKey(host)) {
            callbacksByHost.get(host).remove(request);
            if (callbacksByHost.get(host).isEmpty()) {
                callbacksByHost.remove(host);
            }
        }
    }

    /**
     * Null means no resolve task is recorded for the host.
     */
    public Future<Void> getResolveTask(String host) {
        if (resolveTasks.containsKey(host)) {
            return resolveTasks.get(host);
        }
        return null;
    }

    public DnsRecord getStoredRecord(String host) {
        if (resolvedRecords.containsKey(host)) {
            return resolvedRecords.get(host);
        }
        return null;
    }

    /**
     * Does nothing when the host is not cached, though getCachedRecord still counts the lookup as
     * a hit or miss. The cancel matches what parseDnsRecord scheduled: refresh and batch refresh
     * messages when preferHttpDns is set, the expiry message otherwise.
     */
    public void removeRecord(String host) {
        DnsRecord record = getCachedRecord(host);
        if (record != null) {
            if (HttpDns.getService().preferHttpDns.get()) {
                record.cancelRefreshMessages();
            } else {
                record.cancelExpiryMessage();
            }

            Map<String, DnsRecord> map;
            synchronized (lruCache) {
                map = lruCache.map;
            }
            synchronized (map) {
                synchronized (lruCache) {
                    // size drops only when an entry was really removed, keeping the count in step
                    // with the map if the host was already gone.
                    if (lruCache.map.remove(host) != null) {
                        lruCache.size--;
                    }
                }
            }
        }
    }

    /**
     * Codes: -2 when the context, manager or capabilities are missing or a call throws; -1 when
     * there is no usable network; otherwise a transport or legacy type. On Android Q and later the
     * first match in the listed order wins, so a network reporting both cellular and VPN
     * transports is classified as CELLULAR.
     */
    public void checkNetworkChange(Context context) {
        // Stays at LOWPAN when no other known transport matches it
        int networkType = NetworkCapabilities.TRANSPORT_LOWPAN;
        if (context != null) {
            try {
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conn != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        NetworkCapabilities nc = conn.getNetworkCapabilities(conn.getActiveNetwork());

                        if (nc == null) {
                            networkType = -2;
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            networkType = NetworkCapabilities.TRANSPORT_CELLULAR;
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            networkType = NetworkCapabilities.TRANSPORT_WIFI;
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            networkType = NetworkCapabilities.TRANSPORT_ETHERNET;
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                            networkType = NetworkCapabilities.TRANSPORT_BLUETOOTH;
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            networkType = NetworkCapabilities.TRANSPORT_VPN;
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                            networkType = NetworkCapabilities.TRANSPORT_WIFI_AWARE;
                        } else if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                            networkType = -1;
                        }
                    } else {
                        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isAvailable()) {
                            // Below Android Q the legacy NetworkInfo type is used; SDK_INT alone
                            // picks the branch, so all readings on one device use the same
                            // numbering.
                            networkType = networkInfo.getType();
                        } else {
                            networkType = -1;
                        }
                    }
                } else {
                    networkType = -2;
                }
            } catch (Throwable ignored) {
                networkType = -2;
            }
        } else {
            networkType = -2;
        }

        // Compare last network type with the current one
        if (networkType != lastNetworkType) {
            Map<String, DnsRecord> map;
            synchronized (lruCache) {
                map = lruCache.map;
            }
            // Messages are cancelled before trimming so no scheduled refresh or expiry outlives
            // the record's removal; the kind cancelled follows preferHttpDns as in removeRecord.
            synchronized (map) {
                for (Map.Entry<String, DnsRecord> item : map.entrySet()) {
                    // item should not be null, but just in case...
                    if (item != null) {
                        if (HttpDns.getService().preferHttpDns.get()) {
                            item.getValue().cancelRefreshMessages();
                        } else {
                            item.getValue().cancelExpiryMessage();
                        }
                    }
                }
                synchronized (lruCache) {
                    lruCache.trimToSize(-1);
                }
            }

            for (Map.Entry<String, DnsRecord> item : resolvedRecords.entrySet()) {
                // item should not be null, but just in case...
                if (item != null) {
                    item.getValue().cancelPreloadMessage();
                }
            }

            // Cleared only after each record's preload message is cancelled, so none is left
            // pending.
            resolvedRecords.clear();

            // -2 is not -1, so an unreadable network state still triggers the preload and the
            // cleanup task.
            if (networkType != -1) {
                if (HttpDns.getService().networkChangedRefresh.get()) {
                    HttpDns.getService().preloadDomains(DnsRecord.CacheState.CACHE_STALE_NETCHANGED);
                }
                HttpDns.getService().submitCleanupTask();
            }
        }

        // Updated on every call, changed or not.
        lastNetworkType = networkType;
    }
}
