/*
 * Callback for a payment-related call that delivers a ProductsResponse on success or a PipoError
 * on failure.
 */
package com.bytedance.pipo.game.api;

public interface PayListener {

  void onSuccess(ProductsResponse successProduct);

  void onError(PipoError error);
}
