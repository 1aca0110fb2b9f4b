/*
 * Models a subscription product with the same shape as ProductDetail: id, title, description,
 * display price and currency, tags, type and a list of SubscriptionItem, each holding its own
 * SubscriptionPrice list. The nested types are separate classes from ProductItem and ProductPrice,
 * so values must be copied field by field to move between the two models. All are mutable holders
 * whose void setters store references as given.
 */
package com.bytedance.pipo.game.api;

import java.util.List;

public class SubscriptionDetail {

  private String productId;

  private String title;

  private String description;

  /**
   * The price is text at product level; the numeric amountMicros lives on each SubscriptionPrice.
   */
  private String price;

  private String priceCurrency;

  /**
   * Stored and returned by reference without a copy, as are the items, labels and prices lists.
   */
  private String[] tags;

  private String type;

  private List<SubscriptionItem> items;

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getPriceCurrency() {
    return priceCurrency;
  }

  public void setPriceCurrency(String priceCurrency) {
    this.priceCurrency = priceCurrency;
  }

  public String[] getTags() {
    return tags;
  }

  public void setTags(String[] tags) {
    this.tags = tags;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public List<SubscriptionItem> getItems() {
    return items;
  }

  public void setItems(List<SubscriptionItem> items) {
    this.items = items;
  }

  /**
   * Its lists are null until set, so readers must handle null as well as empty.
   */
  public static class SubscriptionItem {
    private String sku;
    private String name;
    private String imageUrl;
    private List<String> labels;
    private List<SubscriptionPrice> prices;

    public String getSku() {
      return sku;
    }

    public void setSku(String sku) {
      this.sku = sku;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public List<String> getLabels() {
      return labels;
    }

    public void setLabels(List<String> labels) {
      this.labels = labels;
    }

    public List<SubscriptionPrice> getPrices() {
      return prices;
    }

    public void setPrices(List<SubscriptionPrice> prices) {
      this.prices = prices;
    }
  }

  public static class SubscriptionPrice {

    private long amountMicros;
    private String formattedPrice;
    private String currencyCode;
    /**
     * The billing period is a plain string, with no parsing or check in this class.
     */
    private String billingPeriod;
    /**
     * priceType and quantity stay 0 when never set.
     */
    private int priceType;
    private int quantity;

    public long getAmountMicros() {
      return amountMicros;
    }

    public void setAmountMicros(long amountMicros) {
      this.amountMicros = amountMicros;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
      this.formattedPrice = formattedPrice;
    }

    public String getCurrencyCode() {
      return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
      this.currencyCode = currencyCode;
    }

    public String getBillingPeriod() {
      return billingPeriod;
    }

    public void setBillingPeriod(String billingPeriod) {
      this.billingPeriod = billingPeriod;
    }

    public int getPriceType() {
      return priceType;
    }

    public void setPriceType(int priceType) {
      this.priceType = priceType;
    }

    public int getQuantity() {
      return quantity;
    }

    public void setQuantity(int quantity) {
      this.quantity = quantity;
    }
  }
}
