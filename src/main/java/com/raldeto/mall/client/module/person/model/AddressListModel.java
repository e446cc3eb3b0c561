/*
 * Implements AddressListContract's Model interface with no members of its own.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.AddressListContract;

public class AddressListModel implements AddressListContract.Model {

}
