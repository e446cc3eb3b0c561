/*
 * Implements MyCollectionContract's Model interface and declares no members.
 */
package com.raldeto.mall.client.module.person.model;

import com.raldeto.mall.client.module.person.contract.MyCollectionContract;

public class MyCollectionModel implements MyCollectionContract.Model {

}
