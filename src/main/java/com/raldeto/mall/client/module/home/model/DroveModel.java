/*
 * Empty implementation of DroveContract.Model; it adds no methods.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.DroveContract;

public class DroveModel implements DroveContract.Model {
}
