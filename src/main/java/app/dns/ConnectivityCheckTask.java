/*
 * Refreshes ConnectivityState.connected with a new checkConnectivity result each time it runs as a
 * Callable.
 */
package app.dns;

import app.dns.util.ConnectivityState;

import java.util.concurrent.Callable;

public class ConnectivityCheckTask implements Callable {
    @Override
    public Object call() {
        ConnectivityState.connected.set(ConnectivityState.checkConnectivity());
        return null;
    }
}
