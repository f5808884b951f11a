package com.welterel.app;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.fly.rlwnllhl.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "VIVO";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.2";
}
