/*
 * Implements ChangePhoneContract's Model interface and adds no members or behavior.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.ChangePhoneContract;

public class ChangePhoneModel implements ChangePhoneContract.Model {

}
