/*
 * Builds the custom push permission name from the application ID, for manifest use.
 */
package com.jq.mz;

/**
 * AndroidManifest使用的类
 */
public final class Manifest {
  public static final class permission {
    /**
     * JPUSH
     */
    public static final String JPUSH_MESSAGE = BuildConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
  }
}
