/*
 * Holds per-session payment options, filled through the nested builder, which copies its fields
 * into a ConfigOptions once at build time. mergeFrom then folds a second options object into this
 * one. Strings and the sink are taken from it only where this object lacks them, the retry and
 * sandbox flags can only be switched on, and autoRetry is taken over outright. errorFilter comes
 * only from the builder and is never merged.
 */
package com.bytedance.pipo.payment.common.lib.configuration;

import android.text.TextUtils;

import com.bytedance.pipo.payment.common.lib.callback.StringMatcher;
import com.bytedance.pipo.payment.common.lib.interfaze.Sink;

public class ConfigOptions {
    public String sessionId;
    public String deviceId;
    public Sink sink;
    public boolean autoRetry;

    public boolean retryEnabled;
    public boolean sandbox;

    public StringMatcher errorFilter;

    public ConfigOptions(ConfigOptionsBuilder builder) {
        this.sessionId = builder.sessionId;
        this.deviceId = builder.deviceId;
        this.sink = builder.sink;
        this.autoRetry = builder.autoRetry;
        this.retryEnabled = builder.retryEnabled;
        this.sandbox = builder.sandbox;
        this.errorFilter = builder.errorFilter;
    }

    /**
     * Fills gaps from options without overwriting values already set here; options must not be
     * null because its fields are read directly. Example: if this.sessionId is empty and
     * options.sessionId is "s1", the result is "s1", but if this.sessionId is "s0" it stays "s0".
     */
    public void mergeFrom(ConfigOptions options) {
        if (TextUtils.isEmpty(this.sessionId) && !TextUtils.isEmpty(options.sessionId)) {
            this.sessionId = options.sessionId;
        }
        if (TextUtils.isEmpty(this.deviceId) && !TextUtils.isEmpty(options.deviceId)) {
            this.deviceId = options.deviceId;
        }
        if (this.sink == null && options.sink != null) {
            this.sink = options.sink;
        }

        // Unlike the other fields, autoRetry always takes the incoming value, so a merge can also
        // switch it off.
        this.autoRetry = options.autoRetry;

        // Flags are OR-ed: true here stays true even when options holds false.
        if (!retryEnabled && options.retryEnabled) {
            retryEnabled = true;
        }
        if (!sandbox && options.sandbox) {
            sandbox = true;
        }
    }

    public static class ConfigOptionsBuilder {
        private String sessionId;
        private String deviceId;
        private Sink sink;
        private boolean autoRetry;

        /**
         * Retry starts enabled unless the caller turns it off, while autoRetry and sandbox start
         * false.
         */
        private boolean retryEnabled = true;
        private boolean sandbox;

        private StringMatcher errorFilter;

        public ConfigOptionsBuilder() {
        }

        public ConfigOptionsBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public ConfigOptionsBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }


        public ConfigOptionsBuilder setSink(Sink sink) {
            this.sink = sink;
            return this;
        }

        public ConfigOptionsBuilder setAutoRetry(boolean value) {
            this.autoRetry = value;
            return this;
        }


        public ConfigOptionsBuilder setRetryEnabled(boolean value) {
            this.retryEnabled = value;
            return this;
        }

        public ConfigOptionsBuilder setSandbox(boolean value) {
            this.sandbox = value;
            return this;
        }


        public ConfigOptionsBuilder setErrorFilter(StringMatcher value) {
            this.errorFilter = value;
            return this;
        }

        public ConfigOptions build() {
            return new ConfigOptions(this);
        }
    }
}
