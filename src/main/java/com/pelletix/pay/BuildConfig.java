package com.pelletix.pay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelletix.pay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.3";
  public static final String BASE_ROOT_IP = "https://api.merchant.example/";
  public static final String BASE_H5_IP = "https://www.merchant.example/";
  public static final Integer APP_DEVTAG = 3;
}
