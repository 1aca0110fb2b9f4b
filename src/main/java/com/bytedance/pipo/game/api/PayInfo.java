/*
 * Holds the parameters of one payment request: the SDK open id, the product, amount and price, the
 * currency, the game role and server, the app region and language, and the store purchase and
 * offer identifiers. Most fields are private with plain void setters. purchaseScene, payStartTime,
 * orderId and isPromoCode are public fields that callers read and write directly. toString renders
 * all fields for logging.
 */
package com.bytedance.pipo.game.api;

public class PayInfo {

  private String sdkOpenId;
  private String productId;
  /**
   * amount and price are separate longs with separate accessors. Price is read through
   * getPriceValue, and there is no getPrice method.
   */
  private long amount;
  private long price;
  private String currency;
  private String roleId;
  private String roleName;
  private String roleLevel;
  /**
   * The VIP level is an int, while roleLevel is kept as a string.
   */
  private int roleVipLevel;
  private String serverId;
  private String extraInfo;
  private String appRegion;
  private String appLanguage;
  private String activity;
  /**
   * goodType and duration are plain ints that stay 0 when never set.
   */
  private int goodType;
  private int duration;
  private String purchaseId;
  private String offerIdToken;
  private String basePlaneId;
  private String offerId;
  /**
   * Public and without accessors, so callers assign it directly. toString prints it under the key
   * purchaseSence.
   */
  public String purchaseScene;

  /**
   * Public long that stays 0 until a caller assigns it.
   */
  public long payStartTime;

  public long getPriceValue() {
    return price;
  }

  public void setPrice(long price) {
    this.price = price;
  }

  /**
   * Public and null until assigned. toString prints it after payStartTime.
   */
  public String orderId;

  /**
   * Explicitly false by default; within this class only toString reads it.
   */
  public boolean isPromoCode = false;

  public String getSdkOpenId() {
    return sdkOpenId;
  }

  public void setSdkOpenId(String sdkOpenId) {
    this.sdkOpenId = sdkOpenId;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public long getAmount() {
    return amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getRoleId() {
    return roleId;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public String getRoleLevel() {
    return roleLevel;
  }

  public void setRoleLevel(String roleLevel) {
    this.roleLevel = roleLevel;
  }

  public int getRoleVipLevel() {
    return roleVipLevel;
  }

  public void setRoleVipLevel(int roleVipLevel) {
    this.roleVipLevel = roleVipLevel;
  }

  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }

  public String getAppRegion() {
    return appRegion;
  }

  public void setAppRegion(String appRegion) {
    this.appRegion = appRegion;
  }

  public String getAppLanguage() {
    return appLanguage;
  }

  public void setAppLanguage(String language) {
    this.appLanguage = language;
  }

  public String getActivity() {
    return activity;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }

  public int getGoodType() {
    return goodType;
  }

  public void setGoodType(int goodType) {
    this.goodType = goodType;
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public String getPurchaseId() {
    return purchaseId;
  }

  public void setPurchaseId(String purchaseId) {
    this.purchaseId = purchaseId;
  }

  public String getOfferIdToken() {
    return offerIdToken;
  }

  public void setOfferIdToken(String offerIdToken) {
    this.offerIdToken = offerIdToken;
  }

  public String getBasePlaneId() {
    return basePlaneId;
  }

  public void setBasePlaneId(String basePlaneId) {
    this.basePlaneId = basePlaneId;
  }

  public String getOfferId() {
    return offerId;
  }

  public void setOfferId(String offerId) {
    this.offerId = offerId;
  }

  /**
   * Starts with PipoPayInfo{ and lists all fields in declaration order. String values are wrapped
   * in single quotes and numbers and the boolean are printed bare, so an unset string shows as
   * 'null'.
   */
  @Override
  public String toString() {
    return "PipoPayInfo{"
        + "sdkOpenId='"
        + sdkOpenId
        + '\''
        + ", productId='"
        + productId
        + '\''
        + ", amount="
        + amount
        + ", price="
        + price
        + ", currency='"
        + currency
        + '\''
        + ", roleId='"
        + roleId
        + '\''
        + ", roleName='"
        + roleName
        + '\''
        + ", roleLevel='"
        + roleLevel
        + '\''
        + ", roleVipLevel="
        + roleVipLevel
        + ", serverId='"
        + serverId
        + '\''
        + ", extraInfo='"
        + extraInfo
        + '\''
        + ", appRegion='"
        + appRegion
        + '\''
        + ", appLanguage='"
        + appLanguage
        + '\''
        + ", activity='"
        + activity
        + '\''
        + ", goodType="
        + goodType
        + ", duration="
        + duration
        + ", purchaseId='"
        + purchaseId
        + '\''
        + ", offerIdToken='"
        + offerIdToken
        + '\''
        + ", basePlaneId='"
        + basePlaneId
        + '\''
        + ", offerId='"
        + offerId
        + '\''
        + ", purchaseSence='"
        + purchaseScene
        + '\''
        + ", payStartTime="
        + payStartTime
        + ", orderId='"
        + orderId
        + '\''
        + ", isPromoCode="
        + isPromoCode
        + '}';
  }
}
