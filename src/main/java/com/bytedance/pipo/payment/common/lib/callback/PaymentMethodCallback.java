/*
 * Listener for payment-method events; both hooks default to doing nothing, so an implementer
 * overrides only the ones it needs.
 */
package com.bytedance.pipo.payment.common.lib.callback;

import com.bytedance.pipo.iap.model.AbsResult;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

public interface PaymentMethodCallback {
    default void onPaymentMethod(IapPaymentMethod paymentMethod) {
        //do nothing
    }

    default void onPaymentMethodResult(IapPaymentMethod paymentMethod, AbsResult result) {
        //do nothing
    }
}
