/*
 * Pairs a host with a callback, a forced flag and its creation time on the service clock, and
 * orders requests newest first.
 */
package app.dns;

import com.zalretra.httpdns.HttpDns;
import com.zalretra.httpdns.IHttpDnsCallback;

import java.io.Serializable;

public class ResolveRequest implements Serializable, Comparable {
    public String host;
    public IHttpDnsCallback callback;
    public long timestamp;
    public boolean forced;

    @Override
    public int compareTo(Object o) {
        // E.g. timestamps 200 and 100 give -1 for the 200 request, so it sorts first; equal times
        // compare as 0.
        long timeA = timestamp;
        long timeB = ((ResolveRequest)o).timestamp;
        if (timeB == timeA) {
            return 0;
        } else {
            return timeB < timeA ? -1 : 1;
        }
    }

    public ResolveRequest(String hostIn, IHttpDnsCallback callbackIn, boolean forcedIn) {
        host = hostIn;
        callback = callbackIn;
        timestamp = HttpDns.getService().currentTimeMillis();
        forced = forcedIn;
    }
}
