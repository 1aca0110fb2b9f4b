/*
 * Enumerates the payment regions SG, VA and NON_TTP.
 */
package com.bytedance.pipo.payment.common.lib.enums;

public enum PaymentRegion {
    SG, VA, NON_TTP
}
