/*
 * Implements AddAddressContract's Model interface and declares no members, so it adds no behavior.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.AddAddressContract;

public class AddAddressModel implements AddAddressContract.Model {

}
