/*
 * Marks parameters that hold a method string; SOURCE retention discards it at compile time.
 */
package com.raldeto.common.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface Method {
}
