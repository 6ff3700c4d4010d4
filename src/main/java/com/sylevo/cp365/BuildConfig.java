package com.sylevo.cp365;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sylevo.o2o.youyidao.provider";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "90001100030";
  public static final int VERSION_CODE = 96;
  public static final String VERSION_NAME = "1.96";
}
