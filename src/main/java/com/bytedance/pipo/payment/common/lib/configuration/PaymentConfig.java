/*
 * Top-level setup for the payment library, assembled with PaymentConfigBuilder. The builder's
 * constructor takes the application and app info, optional setters fill the rest, and build copies
 * every builder field into a new PaymentConfig in one pass. Fields stay public and mutable after
 * construction, and the builder checks nothing, so any field never set is null, or false for
 * debug. Nested objects such as ConfigOptions, ServiceConfig, PaymentOptions and ExtensionConfig
 * are stored by reference, not copied.
 */
package com.bytedance.pipo.payment.common.lib.configuration;

import android.app.Application;

import com.bytedance.pipo.payment.common.lib.callback.PaymentMethodCallback;
import com.bytedance.pipo.payment.common.lib.interfaze.EventTracker;
import com.bytedance.pipo.payment.common.lib.interfaze.ExtraParamsProvider;
import com.bytedance.pipo.payment.common.lib.interfaze.Logger2;
import com.bytedance.pipo.payment.common.lib.model.AppInfo;

import java.util.Map;

import org.json.JSONObject;

public class PaymentConfig {
    public Application application;
    public AppInfo model;
    public String locale;
    public PaymentOptions paymentOptions;
    public boolean debug;
    public String appId;
    public String channel;
    public ServiceConfig serviceConfig;

    /**
     * Session-level options; ConfigOptions.mergeFrom describes how two such sets combine.
     */
    public ConfigOptions configOptions;
    /**
     * The map is held by reference, so later changes the caller makes to it show through here.
     */
    public Map<String, String> extraParams;
    public EventTracker eventTracker;
    public Logger2 logger;
    public ExtensionConfig extensionConfig;
    /**
     * Supplier of extra parameters, typed as ExtraParamsProvider.
     */
    public ExtraParamsProvider extraCallback;
    /**
     * Both of its hooks default to no-ops, so an implementation that overrides only one of them is
     * enough.
     */
    public PaymentMethodCallback paymentCallback;
    /**
     * JSON object stored exactly as given; null when the builder never set it.
     */
    public JSONObject restoreSettings;

    /**
     * Copies each builder field one to one. Builder and config then share the same referenced
     * objects, so mutating a map or an options object through either one is visible in both.
     */
    public PaymentConfig(PaymentConfigBuilder builder) {
        application = builder.application;
        model = builder.model;
        locale = builder.locale;
        paymentOptions = builder.paymentOptions;
        debug = builder.debug;
        appId = builder.appId;
        channel = builder.channel;
        serviceConfig = builder.serviceConfig;

        this.configOptions = builder.configOptions;
        extraParams = builder.extraParams;
        this.eventTracker = builder.eventTracker;
        logger = builder.logger;

        this.extensionConfig = builder.extensionConfig;
        this.extraCallback = builder.extraCallback;

        this.paymentCallback = builder.paymentCallback;
        this.restoreSettings = builder.restoreSettings;
    }

    public static class PaymentConfigBuilder {
        private Application application;
        private AppInfo model;
        private String locale;
        private PaymentOptions paymentOptions;
        private boolean debug;
        private String appId;
        private String channel;
        private ServiceConfig serviceConfig;

        private ConfigOptions configOptions;
        private Map<String, String> extraParams;
        private EventTracker eventTracker;
        private Logger2 logger;

        private ExtensionConfig extensionConfig;
        private ExtraParamsProvider extraCallback;

        private PaymentMethodCallback paymentCallback;
        private JSONObject restoreSettings;

        /**
         * Only the application and app info are asked for up front. Both can still be replaced by
         * the setters below, and null is not rejected.
         */
        public PaymentConfigBuilder(Application application, AppInfo model) {
            this.application = application;
            this.model = model;
        }

        /**
         * Each setter stores its argument and returns this so calls can chain; calling the same
         * setter again replaces the earlier value.
         */
        public PaymentConfigBuilder setApplication(Application application) {
            this.application = application;

            return this;
        }

        public PaymentConfigBuilder setModel(AppInfo model) {
            this.model = model;
            return this;
        }

        public PaymentConfigBuilder setAppId(String appId) {
            this.appId = appId;

            return this;
        }

        public PaymentConfigBuilder setChannel(String channel) {
            this.channel = channel;

            return this;
        }

        public PaymentConfigBuilder setServiceConfig(ServiceConfig value) {
            this.serviceConfig = value;

            return this;
        }


        public PaymentConfigBuilder setLocale(String locale) {
            this.locale = locale;

            return this;
        }

        public PaymentConfigBuilder setPaymentOptions(PaymentOptions value) {
            this.paymentOptions = value;

            return this;
        }

        /**
         * Stays false when never called.
         */
        public PaymentConfigBuilder setDebug(boolean debug) {
            this.debug = debug;

            return this;
        }

        public PaymentConfigBuilder setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;

            return this;
        }

        public PaymentConfigBuilder setConfigOptions(ConfigOptions value) {
            this.configOptions = value;

            return this;
        }

        public PaymentConfigBuilder setEventTracker(EventTracker value) {
            this.eventTracker = value;

            return this;
        }

        public PaymentConfigBuilder setLogger(Logger2 value) {
            this.logger = value;

            return this;
        }

        public PaymentConfigBuilder setExtensionConfig(ExtensionConfig value) {
            this.extensionConfig = value;

            return this;
        }

        public PaymentConfigBuilder setExtraCallback(ExtraParamsProvider value) {
            this.extraCallback = value;

            return this;
        }

        public PaymentConfigBuilder setPaymentCallback(PaymentMethodCallback value) {
            this.paymentCallback = value;

            return this;
        }

        public PaymentConfigBuilder setRestoreSettings(JSONObject restoreSettings) {
            this.restoreSettings = restoreSettings;

            return this;
        }

        /**
         * Can be called more than once; each call yields a new PaymentConfig that shares the
         * builder's referenced objects.
         */
        public PaymentConfig build() {
            return new PaymentConfig(this);
        }
    }
}
