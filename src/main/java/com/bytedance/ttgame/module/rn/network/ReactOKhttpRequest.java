/*
 * Adapts an OkHttp Call to the engine's NetRequest interface. enqueue runs the call asynchronously
 * and hands the callback either the body with its HTTP code or the failure. The body is passed as
 * a String or parsed by Gson into clazz. isExecuted, cancel and isCanceled forward to the call.
 * With a null call, enqueue does nothing, so the callback is not invoked, and both status methods
 * return false.
 */
package com.bytedance.ttgame.module.rn.network;

import android.util.Log;

import com.bytedance.ttgame.engine.network.NetCallback;
import com.bytedance.ttgame.engine.network.NetRequest;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReactOKhttpRequest<T> implements NetRequest<T> {
    Call netCalls;
    /**
     * clazz chooses the result type: String.class passes the raw body through, and any other class
     * is parsed from JSON by Gson.
     */
    Class<T> clazz;

    public ReactOKhttpRequest(Call call, Class<T> clazz) {
        this.netCalls = call;
        this.clazz = clazz;
    }

    @Override
    public void enqueue(NetCallback<T> callback) {

        if (netCalls != null) {
            netCalls.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(ReactOKhttpRequest.this, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Every HTTP status, including 4xx and 5xx, reaches onResponse together with
                    // its code; a body that fails to read reaches onFailure.
                    try {
                        String res = response.body().string();
                        Log.e("userxxx response",""+res);
                        // This unchecked cast holds only when T is String. For other types, result
                        // is replaced by the Gson parse below, and malformed JSON lands in
                        // onFailure through the catch.
                        T result = (T) res;
                        if (clazz != String.class) {
                            result = new Gson().fromJson(res, clazz);
                        }
                        callback.onResponse(ReactOKhttpRequest.this, result, response.code());
                    } catch (Exception e) {
                        callback.onFailure(ReactOKhttpRequest.this, e);
                    }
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
        // Any exception from cancel is swallowed, so callers can cancel without guarding.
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
