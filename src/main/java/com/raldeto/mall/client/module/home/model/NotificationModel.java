/*
 * Empty implementation of NotificationContract.Model; it adds no methods.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.NotificationContract;

public class NotificationModel implements NotificationContract.Model {
}
