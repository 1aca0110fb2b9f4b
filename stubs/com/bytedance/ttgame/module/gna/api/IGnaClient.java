// Stand-in for the publisher SDK's GNA client.
package com.bytedance.ttgame.module.gna.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IGnaClient extends IModuleApi {
    void tryInitGna(GnaClientAdapter adapter);
}
