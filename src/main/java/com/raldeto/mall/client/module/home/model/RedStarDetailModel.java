/*
 * Empty implementation of RedStarDetailContract.Model; it adds no methods.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.RedStarDetailContract;

public class RedStarDetailModel implements RedStarDetailContract.Model {
}
