/*
 * Receives the asynchronous outcomes of game payment operations, with one method per kind of
 * event, each carrying a GameResult and the order or product data it concerns.
 */
package com.bytedance.pipo.game.api;

import java.util.List;

public interface GameCallback {
  /**
   * Every method has an empty default body, so an implementer overrides only the events it
   * handles.
   */
  default void onResult(GameResult result) {}

  default void onOrder(GameResult result, OrderInfo info) {}

  default void onPurchases(GameResult result, List<GoogleProductDetails> details) {}

  default void onRestore(
      GameResult result, boolean hasRestoredItem, List<GoogleProductDetails> details) {}

  default void onOrderInfo(OrderInfo order) {}

  default void onConsume(GameResult result, OrderInfo order) {}

  default void onProductDetails(GameResult result, List<ProductDetail> list) {}

  default void onCancel(GameResult result, OrderInfo order) {}
}
