/*
 * Empty model for the person contract, adding no members.
 */
package com.raldeto.mall.client.module.main.model;

import com.raldeto.mall.client.module.main.contract.PersonContract;

public class PersonModel implements PersonContract.Model {
}
