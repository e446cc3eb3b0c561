/*
 * Enum with exactly one constant, INSTANCE, and no fields or methods.
 */
package com.raldeto.mall.client.util.rx;

public enum Notification {
    INSTANCE

}
