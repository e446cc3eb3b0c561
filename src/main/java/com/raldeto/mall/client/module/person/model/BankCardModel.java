/*
 * Implements BankCardContract's Model interface and declares no fields or methods.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.BankCardContract;

public class BankCardModel implements BankCardContract.Model {

}
