// Stand-in for the publisher SDK's GNA client: keeps the adapter, whose context the diagnosis stand-in reads the network state from.
package com.bytedance.ttgame.module.gna.api;

public class GnaClientStandIn implements IGnaClient {
    static GnaClientAdapter adapter;

    @Override
    public void tryInitGna(GnaClientAdapter gnaAdapter) {
        adapter = gnaAdapter;
    }
}
