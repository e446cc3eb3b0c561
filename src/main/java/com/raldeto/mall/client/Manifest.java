/*
 * Holds the custom permission string for receiving MiPush messages.
 */
package com.raldeto.mall.client;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="com.raldeto.mall.client.permission.MIPUSH_RECEIVE";
  }
}
