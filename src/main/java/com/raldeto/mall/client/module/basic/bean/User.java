/*
 * An empty subclass of LitePalSupport; it adds no fields or behaviour of its own.
 */
package com.raldeto.mall.client.module.basic.bean;

import com.raldeto.mall.client.db.LitePalSupport;

public class User extends LitePalSupport {
}
