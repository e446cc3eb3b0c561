/*
 * Implements BankCardTypeContract's Model interface with an empty body and no state.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.BankCardTypeContract;

public class BankCardTypeModel implements BankCardTypeContract.Model {

}
