/*
 * Starts the SDK either without a result or with a callback that receives a ProductsResponse.
 */
package com.bytedance.pipo.game.api;

import android.content.Context;

public interface SdkInitializer {

  void init(Context context);

  void initWithCallback(Context context, ResultCallback<ProductsResponse> callback);
}
