/*
 * Describes one purchase order: the game-side product, order and user ids, an extra payload, the
 * currency, and the store's purchase token, raw purchase data and store order id. Setters return
 * this for chaining. toJson and toString each expose only some of the fields.
 */
package com.bytedance.pipo.game.api;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo {

  private String productId;
  private String orderId;
  private String userId;
  private String extraPayload;
  private String currency;
  private String purchaseToken;
  private String purchaseData;
  private String googleOrderId;

  public String getCurrency() {
    return currency;
  }

  public OrderInfo setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public OrderInfo setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
    return this;
  }

  public String getPurchaseData() {
    return purchaseData;
  }

  public OrderInfo setPurchaseData(String purchaseData) {
    this.purchaseData = purchaseData;
    return this;
  }

  public String getGoogleOrderId() {
    return googleOrderId;
  }

  public OrderInfo setGoogleOrderId(String googleOrderId) {
    this.googleOrderId = googleOrderId;
    return this;
  }

  public String getProductId() {
    return productId;
  }

  public OrderInfo setProductId(String productId) {
    this.productId = productId;
    return this;
  }

  public String getOrderId() {
    return orderId;
  }

  public OrderInfo setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public OrderInfo setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public String getExtraPayload() {
    return extraPayload;
  }

  public OrderInfo setExtraPayload(String extraPayload) {
    this.extraPayload = extraPayload;
    return this;
  }

  /**
   * Writes only productId, orderId, userId and extraPayload, leaving out currency, purchaseToken,
   * purchaseData and googleOrderId. A null field drops its key, because org.json put removes a key
   * given null. If a JSONException occurs it is printed and the partial object is still returned.
   */
  public JSONObject toJson() {
    JSONObject object = new JSONObject();
    try {
      object.put("productId", productId);
      object.put("orderId", orderId);
      object.put("userId", userId);
      object.put("extraPayload", extraPayload);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object;
  }

  /**
   * Adds googleOrderId to the four JSON fields but still omits currency, purchaseToken and
   * purchaseData, so these log lines carry no token or raw purchase data.
   */
  @Override
  public String toString() {
    return "{"
        + "productId='"
        + productId
        + '\''
        + ", orderId='"
        + orderId
        + '\''
        + ", userId='"
        + userId
        + '\''
        + ", extraPayload='"
        + extraPayload
        + '\''
        + ", googleOrderId="
        + googleOrderId
        + '\''
        + '}';
  }
}
