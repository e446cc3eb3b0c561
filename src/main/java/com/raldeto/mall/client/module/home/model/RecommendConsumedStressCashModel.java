/*
 * Empty implementation of RecommendConsumedStressCashContract.Model; it adds no methods of its
 * own.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.RecommendConsumedStressCashContract;

public class RecommendConsumedStressCashModel implements RecommendConsumedStressCashContract.Model {
}
