/*
 * Adapts the Call in netCalls, whose body arrives as a String, to NetRequest in the same way as
 * ReactOKhttpRequest. enqueue gives the callback either the body with its status code or a
 * failure. The body is passed raw when clazz is String.class and parsed by Gson otherwise. With a
 * null call, enqueue does nothing and the status methods return false.
 */
package com.bytedance.ttgame.module.rn.network;

import com.bytedance.ttgame.engine.network.NetCallback;
import com.bytedance.ttgame.engine.network.NetRequest;
import com.google.gson.Gson;

public class ReactTTNetRequest<T> implements NetRequest<T> {
  com.bytedance.retrofit2.Call netCalls;
  Class<T> clazz;

  public ReactTTNetRequest(com.bytedance.retrofit2.Call call, Class<T> clazz) {
    this.netCalls = call;
    this.clazz = clazz;
  }

  @Override
  public void enqueue(final NetCallback<T> callback) {

    if (netCalls != null) {
      // The raw Call is enqueued with a Callback<String>, so the body is read as String text.
      netCalls.enqueue(
          new com.bytedance.retrofit2.Callback<String>() {
            @Override
            public void onResponse(
                com.bytedance.retrofit2.Call<String> call,
                com.bytedance.retrofit2.SsResponse<String> response) {
              // onResponse is reached only when both the response and its body are non-null;
              // otherwise the callback gets onFailure.
              if (response != null && response.body() != null) {
                String res = response.body();
                // This unchecked cast is valid only for T = String. For any other clazz, the JSON
                // body is parsed by Gson, and a parse error goes to onFailure instead of
                // onResponse.
                T result = (T) res;
                try {
                  if (clazz != String.class) {
                    result = new Gson().fromJson(res, clazz);
                  }
                  callback.onResponse(ReactTTNetRequest.this, result, response.code());
                } catch (Exception e) {
                  callback.onFailure(ReactTTNetRequest.this, e);
                }
              } else {
                callback.onFailure(ReactTTNetRequest.this, new Exception("response body is null"));
              }
            }

            @Override
            public void onFailure(
                com.bytedance.retrofit2.Call<String> call, Throwable throwable) {
              // Transport errors pass their Throwable through unchanged, paired with this wrapper
              // rather than the raw call.
              callback.onFailure(ReactTTNetRequest.this, throwable);
            }
          });
    }
  }

  @Override
  public boolean isExecuted() {
    if (netCalls != null) {
      return netCalls.isExecuted();
    }
    return false;
  }

  @Override
  public void cancel() {
    // Any exception from cancel is swallowed, so cancel never throws to its caller.
    try {
      if (netCalls != null) {
        netCalls.cancel();
      }
    } catch (Exception e) {
      // skip it
    }
  }

  @Override
  public boolean isCanceled() {
    if (netCalls != null) {
      return netCalls.isCanceled();
    }
    return false;
  }
}
