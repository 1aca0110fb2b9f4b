/*
 * Resolves hostnames by combining an httpdns batch resolver (DnsResolver) with local lookups
 * (LocalDnsTask), both run on a shared six-thread pool, and answers from DnsCache in blocking,
 * non-blocking and callback styles. The getService singleton needs a validated IHttpDnsDepend from
 * setHttpDnsDepend first; until then shouldSkipHttpDns makes every resolve method return null.
 * Pending work is tracked per host in the cache's resolveTasks (httpdns futures) and refreshTasks
 * (local futures), so a host that is already pending is reused rather than resubmitted. Async
 * requests park ResolveRequest objects in the cache; delayed and completion messages handled in
 * handleMessage2 on the HTTPDNS-Handler thread settle them, and results reach callers on the main
 * thread through callbackHandler.
 */
package com.zalretra.httpdns;

import app.dns.ConnectivityCheckTask;
import app.dns.DnsCache;
import app.dns.DnsRecord;
import app.dns.DnsResolver;
import app.dns.LocalDnsTask;
import app.dns.ResolveRequest;
import app.dns.util.ActivityLifecycleListener;
import app.dns.util.DnsHandler;
import app.dns.util.DomainUtil;
import app.dns.util.IpUtil;
import app.dns.util.Logger2;
import app.dns.util.NetworkMonitor;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The external API of dispatchersdk to provide HTTPDNS service
 * <pre>
 * It's a singleton class, use <code>getService()</code> to initialize or get the instance.
 * Once the instance is created, set httpdns depend with <code>setHttpDnsDepend()</code>.
 * You can set preload hosts with <code>setPreloadHosts()</code> if needed
 * You should use <code>getHttpDnsResultXXX()</code> series of methods then to parse domain.
 * To improve efficiency, you may need to set a batch refresh strategy:
 * use <code>enableBatchRefresh()</code> enable the feature and
 * <code>setBatchRefreshCount()</code> to set the count to initiate a batch refresh request.
 * </pre>
 */
public class HttpDns implements DnsHandler.MessageCallback {

    /**
     * Tag passed to every Logger2 call in this class.
     */
    public static String logTag() {
        return "veHttpDns";
    }
    /**
     * Static pool of six threads shared by every DnsResolver, LocalDnsTask and
     * ConnectivityCheckTask submission; each submit site catches RejectedExecutionException and
     * leaves its future null.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(6);

    /**
     * Static, and assigned by the constructor, so it belongs to the singleton; its looper backs
     * dnsHandler.
     */
    public static HandlerThread handlerThread;

    /**
     * Stays null until setHttpDnsDepend validates an instance; setHardcodeIps and the what 5 and 6
     * messages read its context, so they need it set.
     */
    public volatile IHttpDnsDepend depend;

    /**
     * When false, shouldSkipHttpDns returns true for every host, so all public resolve methods
     * return null.
     */
    public AtomicBoolean tncEnabled = new AtomicBoolean(true);

    /**
     * Chooses which source each resolve method tries first; submitBatchRequest, refreshHost and
     * the httpdns completion branch of handleMessage2 also read it.
     */
    public AtomicBoolean preferHttpDns = new AtomicBoolean(true);

    // hardcode IP
    public ConcurrentSkipListSet<String> hardcodeIps = new ConcurrentSkipListSet<>();

    /**
     * Hosts for preloadDomains, which refuses to run when the set holds more than 10 entries.
     */
    public ConcurrentSkipListSet<String> preloadHosts = new ConcurrentSkipListSet<>();

    // local dns ttl
    public AtomicInteger localDnsTtl = new AtomicInteger(30);

    // hdns prefer time
    public AtomicInteger preferTime = new AtomicInteger(5000);

    // hdns stale time
    public AtomicInteger cacheStaleTime = new AtomicInteger(60);

    // hdns request timeout
    public AtomicInteger requestTimeout = new AtomicInteger(5);

    // local dns timeout
    public AtomicInteger localDnsTimeout = new AtomicInteger(5);

    // server timestamp - local timestamp
    public AtomicLong timeOffset = new AtomicLong(0);

    /**
     * Static handler on handlerThread that routes every internal message to handleMessage2 through
     * the MessageCallback interface.
     */
    public static DnsHandler dnsHandler;

    /**
     * Holds the local and httpdns records, the per-host pending futures and the async callback
     * sets; it receives dnsHandler so it can post messages back to handleMessage2.
     */
    public final DnsCache cache;

    /**
     * Its broadcast receiver and lifecycle listener are registered in setHttpDnsDepend.
     */
    public final NetworkMonitor networkMonitor = new NetworkMonitor();

    /**
     * Set true only after setHttpDnsDepend passes validation; shouldSkipHttpDns checks it first.
     */
    public boolean dependSet = false;

    public AtomicBoolean networkChangedRefresh = new AtomicBoolean(true);

    public AtomicBoolean refreshStaleCache = new AtomicBoolean(true);

    /**
     * Set to the same value as requestTimeout by setHttpDnsRequestTimeout.
     */
    public AtomicInteger connectionTimeout = new AtomicInteger(15);

    // if or not use stale hdns cache
    public AtomicBoolean useStaleCache = new AtomicBoolean(true);

    // if or not enable "add to batch" feature
    public AtomicBoolean batchRefresh = new AtomicBoolean(true);

    /**
     * The thread must be started before getLooper is called, or there is no looper for DnsHandler;
     * the cache is built after the handler because it takes that handler. The four seeded hardcode
     * IPs stay until setHardcodeIps clears the set, and the persisted list loaded by message 5 is
     * added alongside them.
     */
    public HttpDns() {
        handlerThread = new HandlerThread("HTTPDNS-Handler");
        handlerThread.start();
        dnsHandler = new DnsHandler(handlerThread.getLooper(), this);
        cache = new DnsCache(dnsHandler);
        hardcodeIps.add("203.0.113.16");
        hardcodeIps.add("203.0.113.17");
        hardcodeIps.add("203.0.113.18");
        hardcodeIps.add("203.0.113.19");
    }

    // HttpDns instance, singleton
    public static volatile HttpDns instance;

    /**
     * 获取 HttpDns 实例
     */
    public static HttpDns getService() {
        // Double-checked locking: the volatile instance lets the unlocked first check skip the
        // lock once the singleton exists, and the second check inside the lock stops two racing
        // threads from each building one.
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns();
                }
            }
        }
        return instance;
    }

    /**
     * 是否启用批量解析机制，关闭后调用 addToBatchRefresh 无效。
     */
    public void enableBatchRefresh(boolean value){
        batchRefresh.set(value);
    }

    public void enableNetworkChangedRefresh(boolean value){
        networkChangedRefresh.set(value);
    }

    public void enableRefreshStaleCache(boolean value){
        refreshStaleCache.set(value);
    }

    /**
     * 设置触发批量刷新所需的域名数量
     */
    public void setBatchRefreshCount(int count){
        // addToBatchRefresh submits a batch once batchRefreshHosts reaches this count.
        cache.batchRefreshCount.set(count);
    }


    /**
     * 设置 HttpDns 使用的 IHttpDnsDepend 接口对象实例<br>
     * 注意：IHttpDnsDepend 对象只能设置一次，后续再次调用该接口会被忽略
     * 内部会校验指定的 IHttpDnsDepend 是否有效，如果不合法会抛出异常
     *
     * @param depend 接口对象实例
     */
    public void setHttpDnsDepend(IHttpDnsDepend depend) {
        // A second call is logged and ignored, even with a different depend.
        if (dependSet) {
            Logger2.log(logTag(), "you have set httpdns depend before.");
            return;
        }
        // Since && binds tighter than ||, the last clause is (temporary auth AND timestamp <= 0):
        // a temporary-auth depend with timestamp 0 fails, while a non-temporary one with timestamp
        // 0 passes.
        if (depend == null || depend.getContext() == null || TextUtils.isEmpty(depend.getHttpdnsAccountID())
                || TextUtils.isEmpty(depend.getHttpdnsSecretKey())
                || depend.isTemporaryAuthentication() && depend.getHttpdnsTemporaryKeyTimeStamp() <= 0) {
            // Validation failure leaves depend null and dependSet false, so a later call with a
            // correct depend is still accepted.
            this.depend = null;
            throw new IllegalArgumentException("you must set correct httpdns depend");
        }
        this.depend = depend;
        dependSet = true;
        // Starts a ConnectivityCheckTask on the shared pool; message 7 submits the same task
        // again.
        submitCleanupTask();
        Context context = depend.getContext();
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            // The network monitor receives connectivity-change broadcasts from this point on.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(networkMonitor.receiver, filter);
        }
        // Lifecycle callbacks can only be registered on an Application context; the listener is
        // linked to networkMonitor before registration so its callbacks have a monitor to report
        // to.
        if (context instanceof Application) {
            ActivityLifecycleListener lifecycleListener = networkMonitor.lifecycleListener;
            lifecycleListener.networkMonitor = networkMonitor;
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleListener);
        }
        // Debug builds log everything from DEBUG up; otherwise only errors are logged.
        Logger2.level = this.depend.enableDebug() ? Log.DEBUG : Log.ERROR;
        // Preload runs only for 1 to 10 depend domains; with 11 the whole list is skipped, not
        // truncated. The domains are merged into preloadHosts, so together with hosts from
        // setPreloadHosts the set can exceed 10, and then preloadDomains submits nothing.
        if (this.depend.getPreloadDomains() != null && this.depend.getPreloadDomains().length > 0  && this.depend.getPreloadDomains().length <= 10) {
            this.preloadHosts.addAll(Arrays.asList(this.depend.getPreloadDomains()));
            this.preloadDomains(DnsRecord.CacheState.PRELOAD_BATCH);
        } else {
            Logger2.log(logTag(), "httpdns preload domains's number must less than 10, httpdns preload is skipped.");
        }
        // load persisted hardcode IPs on the handler thread
        Message message = Message.obtain();
        // Message 5 with this object makes handleMessage2 read the persisted hardcode IP list on
        // the handler thread instead of the caller's thread.
        message.what = 5;
        message.obj = this;
        dnsHandler.sendMessage(message);
    }

    // start sync request with localdns timeout===========================================================

    /**
     * 同步获取指定域名的解析结果，会阻塞调用线程，如果调用线程是主线程会导致ANR<br>
     * 使用范围：非主线程业务代码
     *
     * @param host 待解析域名
     * @return 该域名的解析结果
     */
    public DnsResult getHttpDnsResultForHostSyncBlock(String host) {
        return resolveHost(host, true);
    }

    /**
     * 同步获取指定域名的解析结果，会阻塞调用线程，如果调用线程是主线程会导致ANR，不读取已有的缓存<br>
     * 使用范围：非主线程业务代码
     *
     * @param host 待解析域名
     * @return 该域名的解析结果
     */
    public DnsResult getHttpDnsResultForHostWithoutCache(String host) {

        return resolveHost(host, false);
    }

    /**
     * Blocking resolve. With httpdns preferred it returns a cached httpdns result, otherwise waits
     * up to preferTime ms for the httpdns future and falls back to the stored local record. With
     * local preferred it waits up to localDnsTimeout seconds for the local lookup, then
     * waitForDnsResult waits up to requestTimeout seconds for httpdns, so with defaults a miss can
     * block about 5 + 5 = 10 seconds. Returns null for skipped hosts or when neither source has a
     * usable record.
     */
    public final DnsResult resolveHost(String host, boolean useCache) {
        Logger2.log(logTag(),"getHttpDnsResultForHostSyncBlock for "+ host);
        Future<Void> task;
        DnsResult result = null;
        if (shouldSkipHttpDns(host)) {
            return null;
        }
        if (preferHttpDns.get()) {
            // try httpdns cache first, return result if cache hit
            if (useCache) {
                result = getHttpDnsResult(host, false);
                if (result != null) {
                    Logger2.log(logTag(),"return httpdns cache for "+ host);
                    return result;
                }
            }
            // reuse the pending request if there is one,
            // otherwise submit the task to request a result.
            ArrayList<Boolean> expired = new ArrayList<>();
            // Single-element out parameter: submitHostRequest writes TRUE at index 0 when the
            // stored local record is missing or about to expire.
            expired.add(0, Boolean.FALSE);
            task = submitHostRequest(host, expired, true);
            // The flag is reused as waitDnsRequest for every local fallback below, so an expired
            // record is labelled LOCALDNS_REQUEST and a fresh one LOCALDNS_CACHE.
            boolean expire = expired.get(0);
            try {
                // A null future means the httpdns submission was rejected by the pool, so there is
                // nothing to wait on.
                if (task == null) {
                    // no httpdns request, fall back to localdns result
                    result =  getLocalDnsResult(host, expire);
                } else if (task.isDone()) {
                    // The finished request counts only if it left an unexpired httpdns record,
                    // because getHttpDnsResult with true returns null for expired ones.
                    result = getHttpDnsResult(host, true);
                    if (result == null) {
                        // get localdns result if request failed immediately
                        result =  getLocalDnsResult(host, expire);
                    }
                } else {
                    // A TimeoutException after preferTime ms (5000 by default), like any other
                    // failure of the future, lands in the catch below and falls back to the local
                    // record.
                    task.get(getService().preferTime.get(), TimeUnit.MILLISECONDS);
                    result = getHttpDnsResult(host, true);
                    if (result == null) {
                        result =  getLocalDnsResult(host, expire);
                    }
                }
            } catch (Exception e) {
                // wait for preferTime and fallback to localdns
                Logger2.log(logTag(),"httpdns request failed, fallback to localdns");
                // The local record is read as it is now; the local lookup started by
                // submitHostRequest is not waited for.
                result =  getLocalDnsResult(host, expire);
            }
            return result;
        } else {
            // local dns preferred, try local dns first
            if (useCache) {
                result = getLocalDnsResult(host, false);
                if (result != null) {
                    return result;
                }
            }
            // Reuses a local lookup already in flight for this host.
            if (cache.refreshTasks.containsKey(host)) {
                task = cache.refreshTasks.get(host);
            } else {
                // Returns null if the pool rejects the task; the null check below then skips
                // straight to httpdns.
                task = submitLocalDnsTask(host);
            }
            // wait for localdns timeout
            if (task != null) {
                if (task.isDone()) {
                    result = getLocalDnsResult(host, true);
                    if (result != null) {
                        return result;
                    }
                } else {
                    try {
                        // localDnsTimeout is in seconds, so the default 5 waits 5000 ms.
                        task.get(localDnsTimeout.get() * 1000L, TimeUnit.MILLISECONDS);
                        // get localdns result
                        result = getLocalDnsResult(host, true);
                        if (result != null) {
                            return result;
                        }
                    } catch (ExecutionException | InterruptedException | TimeoutException ignore) {

                    }
                }
            }
            // Reached on a local miss, a timeout or a failed lookup; httpdns becomes the second
            // attempt.
            return waitForDnsResult(host);
        }
    }

    /**
     * Waits on the httpdns future for this host, reusing a pending one or submitting a single-host
     * batch. Passing true as isSyncRequest makes submitBatchRequest return the pending future for
     * the host instead of null. Only an unexpired httpdns record is returned; a timeout,
     * interruption or failed request gives null.
     */
    public final DnsResult waitForDnsResult(String host) {
        Future<Void> task;
        if (cache.resolveTasks.containsKey(host)) {
            task = cache.getResolveTask(host);
        } else {
            ArrayList<String> hosts = new ArrayList<>();
            hosts.add(host);
            task = submitBatchRequest(hosts, DnsRecord.CacheState.CACHE_UNSET, true);
        }
        if (task == null) {
            return null;
        }
        DnsResult result = null;
        if (task.isDone()) {
            result = getHttpDnsResult(host, true);
            if (result == null) {
                return null;
            }
        } else {
            try {
                // requestTimeout is in seconds; the default 5 waits 5000 ms.
                task.get(requestTimeout.get() * 1000L, TimeUnit.MILLISECONDS);
                result = getHttpDnsResult(host, true);
            } catch (ExecutionException | InterruptedException | TimeoutException ignore) {

            }
        }
        return result;
    }

    // start methods used by async request===========================================================

    /**
     * 异步获取指定域名的解析结果，被调用的业务应实现 IHttpDnsCallback 接口
     * 命中缓存时直接返回缓存结果，否则返回 null，解析结果通过回调通知
     *
     * @param host     待解析域名
     * @param callback 用于接收解析结果的回调方法
     * @return 该域名的解析结果
     */
    public DnsResult getHttpDnsResultForHostAsync(String host, IHttpDnsCallback callback) {

        return requestDnsAsync(host, callback, true);
    }

    /**
     * Returns a cached result at once if useCache finds one; otherwise returns null and delivers
     * the result later through callback on the main thread. With httpdns preferred, a what 2
     * message after preferTime ms answers with the local record unless the request is still not
     * registered by then. With local preferred, a what 3 message after localDnsTimeout seconds
     * hands the request to httpdns unless the local lookup has already answered it.
     */
    public final DnsResult requestDnsAsync(String host, IHttpDnsCallback callback, boolean useCache) {
        DnsResult result = null;
        if (shouldSkipHttpDns(host)) {
            return null;
        }
        if (preferHttpDns.get()) {
            if (useCache) {
                // try httpdns cache first, return result if cache hit
                result = getHttpDnsResult(host, false);
                if (result != null ) {
                    return result;
                }
            }

            // add ResolveRequest into waitting list if there is already a request
            // otherwise submit the task to request a result.
            // callback will be called if request success or fail (even if result is localdns cache)
            ArrayList<Boolean> expired = new ArrayList<>();
            expired.add(0, Boolean.FALSE);
            // The returned future is not needed: the DnsResolver completion message settles the
            // callback.
            submitHostRequest(host, expired, false);
            // The expired flag becomes the request's forced value, later used as waitDnsRequest
            // for its local fallback.
            ResolveRequest request = new ResolveRequest(host, callback, expired.get(0));
            cache.addCallback(host, request);
            // httpdns prefer timeout
            Message message = Message.obtain();
            // The what 2 handler answers only while cache.hasCallback still reports this request,
            // so whichever of completion or timeout comes second finds nothing to do.
            message.what = 2;
            message.obj = this;
            Bundle bundle = new Bundle();
            bundle.putSerializable("httpdns_timeout_job_key", request);
            message.setData(bundle);
            dnsHandler.sendMessageDelayed(message, preferTime.get());
        } else {
            // try localdns cache first, return result if cache hit
            if (useCache) {
                result = getLocalDnsResult(host, false);
                if (result != null) {
                    return result;
                }
            }
            // Starts a local lookup unless one is pending; its completion message answers the
            // waitingCallbacks entries for this host.
            if (!cache.refreshTasks.containsKey(host)) {
                submitLocalDnsTask(host);
            }

            // forced is always true here, so a local answer for this request is labelled
            // LOCALDNS_REQUEST.
            ResolveRequest request = new ResolveRequest(host, callback, true);
            // Locking on cache makes the check-then-put atomic, so two threads adding the first
            // request for the same host cannot each create a set and lose one request.
            synchronized (cache) {
                if (cache.waitingCallbacks.containsKey(host)) {
                    cache.waitingCallbacks.get(host).add(request);
                } else {
                    ConcurrentSkipListSet<ResolveRequest> requests = new ConcurrentSkipListSet<>();
                    requests.add(request);
                    cache.waitingCallbacks.put(host, requests);
                }
            }
            // localdns timeout
            Message message = Message.obtain();
            // what 3 is also used by DnsResolver completions; handleMessage2 tells them apart by
            // the message object's type, and this one carries this HttpDns instance.
            message.what = 3;
            message.obj = this;
            Bundle bundle = new Bundle();
            bundle.putSerializable("dns_timeout_job_key", request);
            message.setData(bundle);
            dnsHandler.sendMessageDelayed(message, localDnsTimeout.get() * 1000L);
        }
        return null;
    }

    /**
     * 异步获取指定域名的解析结果，被调用的业务应实现 IHttpDnsCallback 接口<br>
     * 不读取已有的缓存，本方法立即返回 null，解析结果通过回调通知<br>
     *
     * @param host     待解析域名
     * @param callback 用于接收解析结果的回调方法
     * @return 该域名的解析结果
     */
    public DnsResult getHttpDnsResultForHostWithoutCacheAsync(String host, IHttpDnsCallback callback) {

        return requestDnsAsync(host, callback, false);
    }

    // start methods used by non-blocking sync request================================================

    /**
     * 同步获取指定域名的解析结果，立即返回缓存的结果（可能为 null），
     * 缓存缺失时在后台发起解析请求以更新缓存
     * 使用范围：UI线程、子线程
     *
     * @param host 待解析域名
     * @return 该域名的解析结果
     */
    public DnsResult getHttpDnsResultForHostSyncNonBlock(String host) {
        // Never waits. It returns the preferred source's cached record if present; otherwise it
        // starts a background request for that source and returns whatever the other source has
        // cached, which may be null or, for httpdns, stale. The re-check under synchronized(this)
        // keeps two threads from both submitting; submitBatchRequest and submitLocalDnsTask also
        // check again under the same lock.
        DnsResult result = null;
        if (shouldSkipHttpDns(host)) {
            return null;
        } else {
            if (preferHttpDns.get()) {
                result = getHttpDnsResult(host, false);
                if (result != null) {
                    return result;
                }
                if (!cache.resolveTasks.containsKey(host)) {
                    synchronized(this) {
                        if (!cache.resolveTasks.containsKey(host)) {
                            ArrayList<String> hosts = new ArrayList<>();
                            hosts.add(host);
                            submitBatchRequest(hosts, DnsRecord.CacheState.CACHE_UNSET, false);
                        }
                    }
                }
                return getLocalDnsResult(host, false);
            } else {
                result = getLocalDnsResult(host, false);
                if (result != null) {
                    return result;
                }
                if (!cache.refreshTasks.containsKey(host)) {
                    synchronized(this) {
                        if (!cache.refreshTasks.containsKey(host)) {
                            this.submitLocalDnsTask(host);
                        }
                    }
                }
                return getHttpDnsResult(host, false);
            }
        }
    }

    /**
     * Bound to the main looper, so onHttpDnsCompleted always runs on the main thread. The bundle
     * keys match those written by postCallback; result can be null, as when the httpdns timeout
     * posts it.
     */
    public Handler callbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.obj instanceof HttpDns) {
                Bundle bundle = msg.getData();
                DnsResult result = (DnsResult) bundle.getSerializable("callback_dnsresult_key");
                ResolveRequest task = (ResolveRequest) bundle.getSerializable("callback_dnsresult_job_key");
                if (task == null) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        Logger2.log(logTag(),"callback dns result for host "+ task.host+" in thread " + Thread.currentThread().getName());
                        task.callback.onHttpDnsCompleted(result);
                        break;
                }
            }
        }
    };

    /**
     * 设置 httpdns 使用的 hardIp 列表，并保存到 SharedPreferences<br>
     *
     * @param hardcodeIpsJsonArray hardIp数组
     */
    public void setHardcodeIps(JSONArray  hardcodeIpsJsonArray){
        // An empty array leaves both the in-memory set and the saved copy unchanged. A non-empty
        // array replaces the set, skipping empty entries, and saves the raw JSON text that message
        // 5 reads back on the next setHttpDnsDepend. depend must already be set, because its
        // context opens the preferences.
        if (hardcodeIpsJsonArray.length() > 0){
            hardcodeIps.clear();
            for (int i = 0; i < hardcodeIpsJsonArray.length(); i++) {
                String value = hardcodeIpsJsonArray.optString(i);
                if(!TextUtils.isEmpty(value)) {
                    hardcodeIps.add(value);
                }
            }


            SharedPreferences hardCodeIpSp = depend.getContext().getSharedPreferences("dispatchersdk_httpdns_hardcodeips", Context.MODE_PRIVATE);
            SharedPreferences.Editor hardCodeIpSpEdit = hardCodeIpSp.edit();
            hardCodeIpSpEdit.putString("httpdns_hardcodeips", hardcodeIpsJsonArray.toString());
            // apply writes to disk asynchronously; the in-memory set is already updated.
            hardCodeIpSpEdit.apply();
        }
    }

    /**
     * 设置是否允许使用已过期的 httpdns 缓存
     *
     * @param value true 表示允许使用过期缓存
     */
    public void setUseStaleCache(boolean value) { this.useStaleCache.set(value);}

    /**
     * 设置是否优先使用 httpdns
     * @param value false 表示优先使用 localdns，true 表示优先使用 httpdns，默认使用 true
     */
    public void setHttpDnsPrefer(boolean value) {
        this.preferHttpDns.set( value);
    }

    /**
     * 设置当前时间戳，1970年1月1日00:00:00以来的毫秒数，用于校正本地时间<br>
     *
     * @param timeStamp 当前时间戳
     */
    public void setCurrentTimeStamps(long timeStamp) {
        // Stores server minus local time: if the local clock reads 1,000,000 and timeStamp is
        // 1,003,000, the offset is 3,000 and currentTimeMillis adds it back.
        timeOffset.set(timeStamp - System.currentTimeMillis());
    }

    /**
     * 设置使用 httpdns 时优先使用 httpdns 解析结果的时间，单位：毫秒
     *
     * @param preferTime 优先使用 httpdns 时间
     */
    public void setHttpDnsPreferTime(int preferTime) {
        // Milliseconds. It is used as the blocking wait in resolveHost, as the delay of the async
        // what 2 fallback, and as the look-ahead in submitHostRequest's expiry check.
        this.preferTime.set(preferTime);
    }

    /**
     * 设置使用 httpdns 情况下的解析缓存过期时间
     *
     * @param staleTime 过期时间
     */
    public void setHttpDnsCacheStaleTime(int staleTime) {
        this.cacheStaleTime.set(staleTime);
    }

    /**
     * 设置使用 httpdns 解析时的请求超时时间<br>
     *
     * @param requestTimeout 超时时间
     */
    public void setHttpDnsRequestTimeout(int requestTimeout) {
        // Both fields get the same value; requestTimeout is read as seconds and multiplied by 1000
        // where it is used.
        this.requestTimeout.set(requestTimeout);
        this.connectionTimeout.set(requestTimeout);
    }

    /**
     * 设置预解析 host 集合，预解析的数量不超过10个
     * 使用范围：建议在初始化时设置
     *
     * @param hosts 需要预解析的域名列表
     */
    public synchronized void setPreloadHosts(List<String> hosts) {
        // Only replaces the set; nothing is resolved until preloadDomains runs, and that skips the
        // whole set if it holds more than 10 hosts.
        preloadHosts.clear();
        if(hosts != null) {
            preloadHosts.addAll(hosts);
        }
    }

    /**
     * Corrected clock used for every TTL comparison in this class.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis() + timeOffset.get();
    }

    public DnsHandler getDnsHandler() {
        return dnsHandler;
    }


    /**
     * 返回是否需要中断请求 httpdns 的流程
     */
    public final boolean shouldSkipHttpDns(String host) {
        // Checks run in order and only the first failing reason is logged. IP literals are skipped
        // too, so callers get null and can use the address directly.
        String skipReason = null;
        if (!dependSet) {
            skipReason = "you have not set httpdns depend";
        } else if (!tncEnabled.get()){
            skipReason = "httpdns was unabled by tnc";
        } else if (!DomainUtil.isValidDomain(host)) {
            skipReason = "illegal host";
        } else if (IpUtil.isIpv4(host) || IpUtil.isIpv6(host)) {
            skipReason = "host is ipaddress";
        }
        if (skipReason != null) {
            Logger2.log(logTag(), skipReason);
            return true;
        }
        return false;
    }

    /**
     * Submits a ConnectivityCheckTask on the shared pool; a rejected submission is printed and
     * dropped.
     */
    public void submitCleanupTask() {
        try {
            executor.submit(new ConnectivityCheckTask());
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes hosts that already have a pending httpdns future from the caller's list, which
     * changes that list, then sends the rest as one comma-joined DnsResolver and records the same
     * future for each. For [a, b, c] with b pending, b is removed, i-- re-examines the shifted
     * index, and the resolver gets "a,c". The whole step runs under the instance lock, so
     * concurrent callers cannot both submit the same host.
     */
    public Future<Void> submitBatchRequest(List<String> hosts, DnsRecord.CacheState cacheState, boolean isSyncRequest) {
        if (hosts == null || hosts.size() == 0) {
            return null;
        }
        Future<Void> task = null;
        synchronized (this) {
            for (int i = 0; i < hosts.size(); i++) {
                if (cache.resolveTasks.containsKey(hosts.get(i))) {
                    // The pending future is returned only for a single-host sync call; async or
                    // multi-host callers get null when everything was already pending.
                    if (isSyncRequest && hosts.size() == 1 && i == 0) {
                        task = cache.getResolveTask(hosts.get(i));
                    }
                    hosts.remove(hosts.get(i));
                    i--;
                }
            }
            if (hosts.size() == 0) {
                return task;
            }
            try {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < hosts.size(); i++) {
                    sb.append(hosts.get(i));
                    if (i != hosts.size() - 1) {
                        sb.append(',');
                    }
                }
                DnsResolver resolver = new DnsResolver(sb.toString(), null, cache, cacheState, dnsHandler);
                task = executor.submit(resolver);
                for (String host:hosts) {
                    // Every host in the batch maps to the same future, so later callers for any of
                    // them wait on the shared request.
                    cache.resolveTasks.put(host, task);
                    // Submitted hosts leave the batch-refresh set only while httpdns is preferred;
                    // otherwise they stay and count toward the next batch size check.
                    if (preferHttpDns.get() && cache.batchRefreshHosts.contains(host)) {
                        cache.batchRefreshHosts.remove(host);
                    }
                }
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
        }
        return task;
    }

    /**
     * Starts a local lookup when the stored local record is missing or expires within preferTime
     * ms, and marks expired[0]. With queryTime 0 and ttl 30 the record ends at 30000; at corrected
     * time 26000 with preferTime 5000, 30000 <= 31000, so it counts as expired. It then returns
     * the pending httpdns future or submits a new single-host batch; expired must have at least
     * one element.
     */
    public final Future<Void> submitHostRequest(String host, List<Boolean> expired, boolean isSyncRequest) {
        DnsRecord record = cache.getStoredRecord(host);
        // missing or soon-expiring record: mark as expired and start a local dns request
        if (record == null || record.queryTime + record.ttl * 1000L <= getService().currentTimeMillis() + preferTime.get()) {
            expired.set(0, Boolean.TRUE);
            if (!cache.refreshTasks.containsKey(host)) {
                submitLocalDnsTask(host);
            }
        }
        Future<Void> task;
        if (cache.resolveTasks.containsKey(host)) {
            task = cache.getResolveTask(host);

        } else {
            synchronized (this) {
                // Checked again under the lock, because another thread may have submitted between
                // the unlocked check and here.
                if (cache.resolveTasks.containsKey(host)) {
                    task = cache.getResolveTask(host);
                } else {
                    ArrayList<String> hosts = new ArrayList<>();
                    hosts.add(host);
                    task = submitBatchRequest(hosts, DnsRecord.CacheState.CACHE_UNSET, isSyncRequest);
                }
            }
        }
        return task;
    }

    /**
     * Synchronized with the other submit methods, so the map check and the put are atomic per
     * host. It returns the pending future, a new one, or null if the pool rejected the task.
     */
    public final synchronized Future<Void> submitLocalDnsTask(String host) {
        Future<Void> task = null;
        if (cache.refreshTasks.containsKey(host)) {
            return cache.refreshTasks.get(host);
        } else {
            try {
                task = executor.submit(new LocalDnsTask(host, cache, dnsHandler));
                cache.refreshTasks.put(host, task);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
        }
        return task;
    }

    /**
     * With waitDnsRequest true only an unexpired record counts, labelled HTTPDNS_REQUEST; with
     * false an expired record is labelled HTTPDNS_STALE_CACHE. With ttl 60 and queryTime T, at
     * time T+70000 the record is expired: false gives a stale result if useStaleCache is on, true
     * gives null. At exactly T+60000 it passes the stale filter but is treated as expired for
     * labelling.
     */
    public final DnsResult getHttpDnsResult(String host, boolean waitDnsRequest) {
        DnsRecord record = cache.getCachedRecord(host);
        if (record == null) {
            Logger2.log(logTag(),"httpdns cache for "+ host +" is null");
            return null;
        }
        if (!useStaleCache.get()) {
            if (record.ttl * 1000L + record.queryTime < getService().currentTimeMillis()) {
                Logger2.log(logTag(),"can't use stale cache and cache for "+ host +" is staled");
                return null;
            }
        }
        DnsResult result = new DnsResult();
        result.ipv4List = record.ipv4Addresses;
        result.ipv6List = record.ipv6Addresses;
        result.ttl = record.ttl;
        result.host = host;
        result.rtt = record.requestDuration;
        result.cip = record.clientIp;
        if (waitDnsRequest) {
            if (record.ttl * 1000L + record.queryTime > getService().currentTimeMillis()) {
                result.source = Source.HTTPDNS_REQUEST;
            } else {
                return null;
            }
        } else {
            if (record.ttl * 1000L + record.queryTime > getService().currentTimeMillis()) {
                result.source = Source.HTTPDNS_CACHE;
            } else {
                result.source = Source.HTTPDNS_STALE_CACHE;
            }
        }
        return result;
    }

    /**
     * Reads the stored local record with no expiry check; the reported ttl is always localDnsTtl,
     * not the record's, and waitDnsRequest only picks the source label.
     */
    public final DnsResult getLocalDnsResult(String host, boolean waitDnsRequest) {
        DnsResult result = new DnsResult();
        DnsRecord record = cache.getStoredRecord(host);
        if (record == null) {
            return null;
        }
        result.ipv4List = record.ipv4Addresses;
        result.ipv6List = record.ipv6Addresses;
        result.ttl = localDnsTtl.get();
        result.host = host;
        result.rtt = record.requestDuration;
        result.cip = record.clientIp;
        if (waitDnsRequest) {
            result.source = Source.LOCALDNS_REQUEST;
        } else {
            result.source = Source.LOCALDNS_CACHE;
        }
        return result;
    }

    /**
     * Sends the request and result to callbackHandler so the callback runs on the main thread;
     * result may be null.
     */
    public final void postCallback(ResolveRequest task, DnsResult result) {
        Message msg = Message.obtain();
        msg.obj = this;
        msg.what = 1;

        Bundle bundle = new Bundle();
        bundle.putSerializable("callback_dnsresult_job_key", task);
        bundle.putSerializable("callback_dnsresult_key", result);
        msg.setData(bundle);
        callbackHandler.sendMessage(msg);
    }

    /**
     * Starts an httpdns request for the host (nothing new if one is pending) and arms a what 4
     * timer. After requestTimeout seconds the timer posts null to this request's callback if it is
     * still registered.
     */
    public final void scheduleDnsTimeout(ResolveRequest task) {
        ArrayList<String> hosts = new ArrayList<>();
        hosts.add(task.host);
        submitBatchRequest(hosts, DnsRecord.CacheState.CACHE_UNSET, false);
        // httpdns request timeout
        Message message = Message.obtain();
        message.what = 4;
        message.obj = this;
        Bundle bundle = new Bundle();
        bundle.putSerializable("dns_timeout_job_key", task);
        message.setData(bundle);
        dnsHandler.sendMessageDelayed(message, requestTimeout.get() * 1000L);
    }

    /**
     * 将 host 加入待批量刷新的集合，数量达到 setBatchRefreshCount 设置的值时发起批量刷新请求
     *
     * @param host 需要添加到 httpdns 批量刷新的域名
     */
    public void addToBatchRefresh(String host) {
        // When batch refresh is disabled, the host is not even recorded.
        if (!batchRefresh.get()) {
            return;
        }
        cache.batchRefreshHosts.add(host);
        // Example: with a count of 3, the add that brings batchRefreshHosts to 3 submits all three hosts.
        if (cache.batchRefreshHosts.size() >= cache.batchRefreshCount.get()) {
            // submit all collected hosts once the batch count is reached
            ArrayList<String> hostsForBatch = new ArrayList<>();
            // A copy is passed because submitBatchRequest removes entries both from the list it
            // gets and from batchRefreshHosts.
            hostsForBatch.addAll(cache.batchRefreshHosts);
            HttpDns service = getService();
            Logger2.log(logTag(),"batch refresh httpdns result for "+ hostsForBatch);
            // Hosts already pending are dropped from the batch by submitBatchRequest instead of
            // being sent again.
            service.submitBatchRequest(hostsForBatch, DnsRecord.CacheState.REFRESH_BATCH, false);
        }
    }

    /**
     * 刷新过期缓存
     *
     * @param host 原始 host
     */
    public void refreshHost(String host) {
        // Triggered by DnsRecord message 10. Does nothing for an invalid host, a host with a
        // pending httpdns request, or when local DNS is preferred.
        Logger2.log(logTag(),"refresh httpdns stale cache for " + host);
        if (!DomainUtil.isValidDomain(host) || cache.resolveTasks.containsKey(host) || !preferHttpDns.get()) {
            return;
        }
        ArrayList<String> hosts = new ArrayList<>();
        hosts.add(host);
        submitBatchRequest(hosts, DnsRecord.CacheState.CACHE_STALE_EXPIRED, false);
    }

    /**
     * 预解析 preloadHosts 中尚未发起请求的域名
     */
    public synchronized void preloadDomains(DnsRecord.CacheState cacheState) {
        // Shares the instance lock with setPreloadHosts and submitBatchRequest, so the set cannot
        // be replaced halfway through. The set's iterator is weakly consistent, so concurrent adds
        // do not throw.
        if (preloadHosts == null || preloadHosts.size() == 0 || preloadHosts.size() > 10) {
            return;
        }
        Iterator<String> iterator = preloadHosts.iterator();
        ArrayList<String> hosts = new ArrayList<>();
        while (iterator.hasNext()) {
            String host = iterator.next();
            // Hosts already pending are left out so they are not requested twice.
            if (cache.resolveTasks.containsKey(host)) {
                continue;
            }
            hosts.add(host);
        }
        if (hosts.size() == 0) {
            return;
        }
        Logger2.log(logTag(),"httpdns preload for "+ hosts);
        submitBatchRequest(hosts, cacheState, false);
    }

    /**
     * Runs on the HTTPDNS-Handler thread and dispatches on the message object's type together with
     * what: HttpDns 2/3/4 are the prefer, local and httpdns timeouts; DnsResolver 3 and
     * LocalDnsTask 1 are completions; HttpDns 5/6/7 load hardcode IPs, check the network and
     * resubmit the connectivity task; DnsRecord 10 to 13 and DnsCache 20 are cache requests.
     */
    @Override
    public void handleMessage2(android.os.Message msg) {
        // Messages from any other sender are ignored.
        if (!(msg.obj instanceof HttpDns || msg.obj instanceof DnsResolver || msg.obj instanceof LocalDnsTask || msg.obj instanceof DnsRecord || msg.obj instanceof DnsCache)) {
            return;
        }
        try {
            String host;
            DnsResult result;
            ResolveRequest task;
            if (msg.obj instanceof HttpDns && msg.what == 2) {
                // httpdns prefer time elapsed, answer with localdns result
                task = (ResolveRequest) msg.getData().getSerializable("httpdns_timeout_job_key");
                if (task == null) {
                    return;
                }
                // Already answered by the httpdns completion branch, so this timeout has nothing
                // to do.
                if (!cache.hasCallback(task)) {
                    return;
                }
                // The local record answers the request even if it is null; forced only sets the
                // label.
                result = getLocalDnsResult(task.host, task.forced);
                postCallback(task, result);
                cache.removeCallback(task);
            } else if (msg.obj instanceof DnsResolver && msg.what == 3) {
                // httpdns request completed
                ArrayList<String> completedHosts = msg.getData().getStringArrayList("httpdns_completed_hosts");
                // DnsResolver lists the hosts its batch covered.
                if (completedHosts == null) {
                    return;
                }
                for (String completedHost:completedHosts) {
                    // Only hosts with async waiters need a callback.
                    if (!cache.callbacksByHost.containsKey(completedHost)) {
                        continue;
                    }
                    for (ResolveRequest resolveRequest:cache.callbacksByHost.get(completedHost)) {
                        // Only a fresh httpdns record is used. The local fallback applies only
                        // while httpdns is preferred; in local-preferred mode, where requests
                        // reach this set after the local path failed, a failed request yields
                        // null.
                        result = getHttpDnsResult(completedHost, true);
                        if (getService().preferHttpDns.get() && result == null) {
                            result = getLocalDnsResult(completedHost, resolveRequest.forced);
                        }
                        postCallback(resolveRequest, result);
                        cache.removeCallback(resolveRequest);
                    }
                }
            } else if (msg.obj instanceof LocalDnsTask && msg.what == 1) {
                // localdns request completed
                host = msg.getData().getString("localdns_completed_host");
                // The completing LocalDnsTask names its host in the bundle.
                if (host == null) {
                    return;
                }
                // Each waiting request gets the local record, or else any cached httpdns record
                // including stale ones. If neither exists, it starts httpdns with its own timeout
                // and moves to the httpdns callbacks; either way it leaves waitingCallbacks.
                if (cache.waitingCallbacks.containsKey(host)) {
                    for (ResolveRequest resolveRequest : cache.waitingCallbacks.get(host)) {
                        result = getLocalDnsResult(host, true);
                        if (result == null) {
                            result = getHttpDnsResult(host, false);
                            if (result == null) {
                                // Called once per waiting request; the host is submitted only
                                // once, but each request gets its own what 4 timer.
                                scheduleDnsTimeout(resolveRequest);
                                cache.addCallback(resolveRequest.host, resolveRequest);
                            } else {
                                postCallback(resolveRequest, result);
                            }
                        } else {
                            postCallback(resolveRequest, result);
                        }
                        cache.removeWaitingCallback(resolveRequest);
                    }
                }
            } else if (msg.obj instanceof HttpDns && msg.what == 3) {
                // localdns timeout
                task = (ResolveRequest) msg.getData().getSerializable("dns_timeout_job_key");
                // The request's local timeout fired.
                if (task == null) {
                    return;
                }

                // If the request is no longer waiting, the local completion already answered it.
                if (cache.waitingCallbacks.containsKey(task.host) && cache.waitingCallbacks.get(task.host).contains(task)) {
                    // Any cached httpdns record, stale ones included, answers the request now.
                    result = getHttpDnsResult(task.host, false);
                    if (result != null) {
                        postCallback(task, result);
                    } else {
                        // When an httpdns request is already pending, no what 4 timer is armed;
                        // the DnsResolver completion alone answers this request.
                        if (!cache.resolveTasks.containsKey(task.host)) {
                            scheduleDnsTimeout(task);
                        }
                        cache.addCallback(task.host, task);
                    }
                    cache.removeWaitingCallback(task);
                }
            } else if (msg.obj instanceof HttpDns && msg.what == 4) {
                // httpdns request timeout
                task = (ResolveRequest) msg.getData().getSerializable("dns_timeout_job_key");
                // The request's httpdns timeout fired.
                if (task == null) {
                    return;
                }
                // Already answered by completion, so there is nothing to time out.
                if (!cache.hasCallback(task)) {
                    return;
                }
                // A null result tells the caller that neither source produced an answer in time.
                postCallback(task, null);
                cache.removeCallback(task);
            } else if (msg.obj instanceof HttpDns && msg.what == 5) {
                // load persisted hardcode IPs
                SharedPreferences hardCodeIpSp = depend.getContext().getSharedPreferences("dispatchersdk_httpdns_hardcodeips", Context.MODE_PRIVATE);
                // Empty when setHardcodeIps has never saved a list.
                String hardCodeIps = hardCodeIpSp.getString("httpdns_hardcodeips", "");
                if (!TextUtils.isEmpty(hardCodeIps)) {
                    try {
                        // parse the stored string as a JSON array
                        JSONArray ipListJsonArray = new JSONArray(hardCodeIps);
                        for (int i = 0; i < ipListJsonArray.length(); i++) {
                            String value = ipListJsonArray.optString(i);
                            if(!TextUtils.isEmpty(value)) {
                                // Entries are added to the current set without clearing it, so the
                                // constructor's defaults stay.
                                this.hardcodeIps.add(value);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed saved string is ignored.
                        return;
                    }
                }
            } else if (msg.obj instanceof HttpDns && msg.what == 6) {
                // Uses the depend context, so this only works after setHttpDnsDepend.
                cache.checkNetworkChange(getService().depend.getContext());
            } else if (msg.obj instanceof HttpDns && msg.what == 7) {
                // Resubmits the ConnectivityCheckTask on the shared pool.
                submitCleanupTask();
            } else if (msg.obj instanceof DnsRecord) {
                Bundle bundle = msg.getData();
                // DnsRecord messages name their host in the bundle; without it there is nothing to
                // act on.
                host = bundle.getString("dnsrecord_host");
                if (TextUtils.isEmpty(host)) {
                    return;
                }
                switch (msg.what) {
                    case 10:
                        // Stale-record refresh; refreshHost applies its own skip rules.
                        getService().refreshHost(host);
                        break;
                    case 11: {
                        // drop the stored record for this host
                        HttpDns service = getService();
                        // Only valid domains are looked up in the stored records.
                        if (DomainUtil.isValidDomain(host)) {
                            DnsCache serviceCache = service.cache;
                            DnsRecord record = serviceCache.getStoredRecord(host);
                            if (record != null) {
                                // Released before it is removed from resolvedRecords.
                                record.release();
                                serviceCache.resolvedRecords.remove(host);
                            }
                        }
                        break;
                    }
                    case 12:
                        // Adds the host to the batch and may trigger a batch submission.
                        getService().addToBatchRefresh(host);
                        break;
                    case 13: {
                        HttpDns service = getService();
                        // A refresh is requested only when no httpdns request is pending for the
                        // host.
                        if (DomainUtil.isValidDomain(host) && !service.cache.resolveTasks.containsKey(host)) {
                            service.cache.requestRefresh(host);
                        }
                        break;
                    }
                }
            } else if (msg.obj instanceof DnsCache) {
                switch (msg.what) {
                    case 20:
                        // Resets the cache's failure counter to zero.
                        cache.volcengineFailCount.set(0);
                        break;
                }
            }
        } catch (Throwable throwable) {
            // Every failure is printed and swallowed, so one bad message does not escape
            // handleMessage2 or stop later messages from being handled.
            throwable.printStackTrace();
        }
    }
}
