/*
 * Empty model that only satisfies BusinessAreaMapContract.Model and adds no members.
 */
package com.raldeto.mall.client.module.merchant.model;

import com.raldeto.mall.client.module.merchant.contract.BusinessAreaMapContract;

public class BusinessAreaMapModel implements BusinessAreaMapContract.Model {
}
