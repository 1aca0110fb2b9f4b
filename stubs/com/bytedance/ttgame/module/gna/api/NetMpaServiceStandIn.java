// Stand-in for the publisher SDK's MPA service: no accelerator runs here; it keeps the started user and the addresses set, accelerating through the first one given.
package com.bytedance.ttgame.module.gna.api;

import java.util.ArrayList;
import java.util.List;

public class NetMpaServiceStandIn implements INetMpaService {
    private boolean initialised;
    private String uid;
    private final List<String> accAddresses = new ArrayList<>();

    @Override
    public void initMpaService(INetMpaCallback callback) {
        initialised = true;
        callback.onFinish(true, "mpa initialised");
    }

    @Override
    public void start(String uid) {
        if (initialised) {
            this.uid = uid;
        }
    }

    @Override
    public void setAccAddress(List<String> addresses, String uid, INetMpaSetAddrCallback callback) {
        if (this.uid == null || !this.uid.equals(uid)) {
            callback.onFinish(false, "", "mpa not started for " + uid);
        } else if (addresses.isEmpty()) {
            callback.onFinish(false, "", "no address given");
        } else {
            accAddresses.clear();
            accAddresses.addAll(addresses);
            callback.onFinish(true, addresses.get(0), "accelerating");
        }
    }

    @Override
    public void stop(String ipAddress, INetMpaCallback callback) {
        if (!accAddresses.remove(ipAddress)) {
            callback.onFinish(false, ipAddress + " is not accelerated");
            return;
        }
        callback.onFinish(true, "stopped " + ipAddress);
    }
}
