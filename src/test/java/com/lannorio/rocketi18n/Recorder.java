/*
 * Test helper that builds a dynamic proxy for any listener interface. Each call on the proxy is
 * logged as the method name followed by Arrays.toString of its arguments, into a thread-safe list.
 * Tests can then filter the log by prefix, take the latest match, extract the JSON from a call, or
 * poll for calls made on other threads.
 */
package com.lannorio.rocketi18n;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A listener of any interface that records each call as "method[arg, ...]". */
final class Recorder {
    final List<String> calls = new CopyOnWriteArrayList<>();

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                // Object methods are answered here and never logged: equals compares identity,
                // hashCode is always 0, and toString returns "Recorder".
                return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "Recorder";
            }
            // A null args array means a no-argument method, logged as name[]. For example,
            // onResult(true, "{}") is logged as onResult[true, {}].
            calls.add(m.getName() + Arrays.toString(args == null ? new Object[0] : args));
            // Returning null suits void methods; a method with a primitive return type would throw
            // NullPointerException when the result is unboxed.
            return null;
        }));
    }

    /** Calls starting with the prefix, e.g. "onResult[true". */
    List<String> with(String prefix) {
        List<String> found = new ArrayList<>();
        for (String call : calls) {
            if (call.startsWith(prefix)) {
                found.add(call);
            }
        }
        return found;
    }

    /** The last call starting with the prefix; fails when there is none. */
    String last(String prefix) {
        List<String> found = with(prefix);
        if (found.isEmpty()) {
            throw new AssertionError("no call " + prefix + " in " + calls);
        }
        return found.get(found.size() - 1);
    }

    /** The JSON object inside a recorded call. */
    static String json(String call) {
        // Takes everything from the first '{' to the last '}', so nested objects stay whole; a
        // call with no braces makes substring throw.
        return call.substring(call.indexOf('{'), call.lastIndexOf('}') + 1);
    }

    /** Waits up to 10 s for a call starting with the prefix (for background threads). */
    String await(String prefix) throws InterruptedException {
        // Stops polling as soon as any matching call appears, then returns the newest one; if none
        // appears within the limit, last throws.
        for (int i = 0; i < 200 && with(prefix).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return last(prefix);
    }
}
