// Stand-in for the publisher SDK's real-name result callback.
package com.bytedance.ttgame.module.compliance.api.realname;

public interface IRealNameCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
