package com.raldeto.mall.client;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.raldeto.mall.client";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qihu360";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "2.1.0";
  public static final int ENVIRONMENT = 2;
}
