package com.raldeto.mall.client.base.inte;

/**
 * Model 接口
 *
 */

public interface IModel {
}
