package com.app.aha;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.indico.nkf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nkf";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "2.1.5";
}
