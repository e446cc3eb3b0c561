/*
 * Implements PersonInfoContract's Model interface with no fields or methods of its own.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.PersonInfoContract;

public class PersonInfoModel implements PersonInfoContract.Model {

}
