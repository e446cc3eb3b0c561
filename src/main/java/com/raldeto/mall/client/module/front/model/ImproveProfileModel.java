/*
 * Empty model, since the profile contract's Model declares no methods.
 */
package com.raldeto.mall.client.module.front.model;

import com.raldeto.mall.client.module.front.contract.ImproveProfileContract;

public class ImproveProfileModel implements ImproveProfileContract.Model {
}
