/*
 * Enumerates how a payment is carried out; UNKNOWN is the value a GameResult starts with.
 */
package com.bytedance.pipo.game.api;

public enum PayType {
  UNKNOWN,

  NOMAL,

  EXTRA_TOKEN,

  EXTRA_QUERY,

  OOAP_PAY;
}
