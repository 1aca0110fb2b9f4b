// Stand-in for the publisher SDK's pay callback.
package com.bytedance.ttgame.rocketapi.pay;

public interface IPayCallback<T> {
    void onSuccess(T data);

    void onFailed(T data);
}
