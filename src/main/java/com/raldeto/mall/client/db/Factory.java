/*
 * Marker annotation that is kept only in source and is discarded at compile time.
 */
package com.raldeto.mall.client.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Factory {
}
