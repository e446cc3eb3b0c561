/*
 * An empty class whose only role is to implement StimulateStressCashContract.Model.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.StimulateStressCashContract;

public class StimulateStressCashModel implements StimulateStressCashContract.Model {

}
