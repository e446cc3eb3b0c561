/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.raldeto.mall.client.module.goods.adapter;

public class SkuItemAdapter {
}
