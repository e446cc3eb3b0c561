/*
 * Declares an empty utility class with no fields or methods.
 */
package com.raldeto.mall.client.util;

public class ViewHelper {
}
