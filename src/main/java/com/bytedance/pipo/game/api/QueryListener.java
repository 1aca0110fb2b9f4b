/*
 * Callback for a query that delivers a QueryResult on success or a PipoError on failure.
 */
package com.bytedance.pipo.game.api;

public interface QueryListener {
  void onSuccess(QueryResult result);

  void onError(PipoError error);
}
