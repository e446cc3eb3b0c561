/*
 * Implements DeliveryPathContract's Model interface with no fields or methods of its own.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.DeliveryPathContract;

public class DeliveryPathModel implements DeliveryPathContract.Model {

}
