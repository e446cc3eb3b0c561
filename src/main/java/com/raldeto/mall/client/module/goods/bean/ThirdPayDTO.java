/*
 * Declares an empty class with no fields or methods.
 */
package com.raldeto.mall.client.module.goods.bean;

public class ThirdPayDTO {
}
