/*
 * Holds one custom permission name as a compile-time String constant.
 */
package com.welterel.app;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.fly.rlwnllhl.app.openadsdk.permission.TT_PANGOLIN";
  }
}
