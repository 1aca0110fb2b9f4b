/*
 * Constants marking the quota library as a non-debug release build and naming its package.
 */
package com.ss.android.ugc.quota;

public final class QuotaBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ss.android.ugc.quota";
  public static final String BUILD_TYPE = "release";
}
