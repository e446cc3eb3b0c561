/*
 * Implements SetPayPasswordContract's Model interface and declares no members.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.SetPayPasswordContract;

public class SetPayPasswordModel implements SetPayPasswordContract.Model {

}
