/*
 * Collects the data of one server request in a chainable builder: the app, user, role, server and
 * product ids, the order id, a token, timing values, a sandbox flag, extra info, a product type,
 * and callback and notify URLs. Every setter returns this. The creation time is required at
 * construction and everything else is optional.
 */
package com.bytedance.pipo.game.api;

public class PipoRequest {
    private String appId;
    private long startTime;
    private String token;
    private String userId;
    /**
     * Stays false unless setSandbox or setEnvironment turns it on.
     */
    private boolean sandbox = false;
    private String orderId;
    private String serverId;
    private String roleId;
    private String productId;
    /**
     * Starts as an empty string rather than null, unlike the other string fields.
     */
    private String extraInfo = "";
    private long createdAt;

    private String productType;
    private String callbackUrl;
    private String notifyUrl;

    /**
     * The creation time is the only constructor argument. startTime is a separate value and stays
     * 0 until setStartTime is called.
     */
    public PipoRequest(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getOrderId() {
        return orderId;
    }

    public PipoRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public PipoRequest setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public PipoRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Sandbox becomes true only for environment 3 and false for any other value, overwriting an
     * earlier setSandbox. For example, setSandbox(true).setEnvironment(1) ends with sandbox false,
     * so the order of these calls decides the result.
     */
    public PipoRequest setEnvironment(int environment) {
        this.sandbox = environment == 3;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public PipoRequest setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public PipoRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public String getAppId() {
        return appId;
    }

    public PipoRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public PipoRequest setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PipoRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public PipoRequest setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public PipoRequest setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public PipoRequest setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public PipoRequest setCallbackUrl(String url) {
        this.callbackUrl = url;
        return this;
    }

    public PipoRequest setNotifyUrl(String url) {
        this.notifyUrl = url;
        return this;
    }

    public PipoRequest setProductType(String type) {
        this.productType = type;
        return this;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

}
