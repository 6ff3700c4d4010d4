/*
 * Holds the app's custom push-receive permission name as a constant.
 */
package com.sylevo.cp365;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.sylevo.o2o.youyidao.provider.permission.MIPUSH_RECEIVE";
  }
}
