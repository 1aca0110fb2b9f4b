/*
 * Describes a launch by new-user flag, integer launch and trigger types, and extra values.
 */
package com.ss.android.ugc.quota;

import java.util.Map;

public interface QuotaLaunchInfo {
  boolean markAsNewUser();

  int launchType();

  int triggerType();

  Map<String, Object> extra();
}
