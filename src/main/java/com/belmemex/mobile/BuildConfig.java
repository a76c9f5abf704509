package com.belmemex.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.sesameplace.mobile";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "sesameplaceProduction";

  public static final int VERSION_CODE = 7100336;

  public static final String VERSION_NAME = "7.1.0.111186";

  // Field from product flavor: sesameplace
  public static final String FLAVOR_brand = "sesameplace";

  // Field from product flavor: production
  public static final String FLAVOR_track = "production";
}
