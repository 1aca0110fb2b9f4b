package gsdk.impl.webview.DEFAULT;

/**
 * Fixed build constants for this module; DEBUG is false in this release build.
 */
public final class WebViewBuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "i18n";

  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.module.webview";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "3.6.31454";
}
