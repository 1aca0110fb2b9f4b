/*
 * Models a store product as handed to the game: id, title, description, display price and
 * currency, tags, type and a list of items. Each ProductItem has its own sku, name, image, labels
 * and a list of ProductPrice entries, so one product can carry several prices. Each price has its
 * own amount, currency, billing period, type and quantity. All three classes are mutable holders
 * with void setters.
 */
package com.bytedance.pipo.game.api;

import java.util.List;

public class ProductDetail {

  private String productId;

  private String title;

  private String description;

  /**
   * The price is text here, while each ProductPrice keeps a numeric amountMicros next to its
   * formattedPrice.
   */
  private String price;

  private String priceCurrency;

  /**
   * The array is stored and returned by reference, so a caller's later changes to it show through
   * this object. The same holds for the items, labels and prices lists.
   */
  private String[] tags;

  private String type;

  private List<ProductItem> items;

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

  public List<ProductItem> getItems() {
    return items;
  }

  public void setItems(List<ProductItem> items) {
    this.items = items;
  }

  /**
   * Its fields are null until set, so getLabels and getPrices can return null rather than an empty
   * list.
   */
  public static class ProductItem {
    private String sku;
    private String name;
    private String imageUrl;
    private List<String> labels;
    private List<ProductPrice> prices;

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

    public List<ProductPrice> getPrices() {
      return prices;
    }

    public void setPrices(List<ProductPrice> prices) {
      this.prices = prices;
    }
  }

  public static class ProductPrice {

    /**
     * A long kept apart from the formattedPrice and currencyCode strings; nothing in this class
     * keeps them consistent.
     */
    private long amountMicros;
    private String formattedPrice;
    private String currencyCode;
    private String billingPeriod;
    /**
     * priceType and quantity are ints that stay 0 when not set.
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
