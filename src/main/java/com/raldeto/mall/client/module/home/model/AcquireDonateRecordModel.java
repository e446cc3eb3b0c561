package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.AcquireDonateRecordContract;

/**
 * 接受捐赠记录
 */
public class AcquireDonateRecordModel implements AcquireDonateRecordContract.Model {
}
