/*
 * Callback that reports enablement and fresh-install state, receives launch-type changes, and
 * supplies a LaunchMonitor.
 */
package com.ss.android.ugc.quota;

import com.ss.android.ugc.quota.launch.LaunchMonitor;

public interface QuotaLaunchListener {
  boolean enable();

  boolean isNewInstall();

  void onLaunchTypeUpdate(int launchType);

  LaunchMonitor launchMonitor();
}
