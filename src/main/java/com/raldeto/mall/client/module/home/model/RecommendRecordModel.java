/*
 * Empty implementation of RecommendRecordContract.Model; it adds no methods.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.RecommendRecordContract;

public class RecommendRecordModel implements RecommendRecordContract.Model {
}
