/*
 * Implements AddBankCardContract's Model interface with an empty body and no state.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.AddBankCardContract;

public class AddBankCardModel implements AddBankCardContract.Model {

}
