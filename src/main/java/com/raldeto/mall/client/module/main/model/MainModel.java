/*
 * Empty model for the main contract, adding no members.
 */
package com.raldeto.mall.client.module.main.model;

import com.raldeto.mall.client.module.main.contract.MainContract;

public class MainModel implements MainContract.Model {
}
