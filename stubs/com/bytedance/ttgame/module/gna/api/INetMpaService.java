// Stand-in for the publisher SDK's MPA (multipath acceleration) service.
package com.bytedance.ttgame.module.gna.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.List;

public interface INetMpaService extends IModuleApi {
    void initMpaService(INetMpaCallback callback);

    void start(String uid);

    void setAccAddress(List<String> addresses, String uid, INetMpaSetAddrCallback callback);

    void stop(String ipAddress, INetMpaCallback callback);

    interface INetMpaCallback {
        void onFinish(boolean isSuccess, String message);
    }

    interface INetMpaSetAddrCallback {
        void onFinish(boolean isSuccess, String accAddress, String message);
    }
}
