package com.raldeto.mall.client.base.inte;

/**
 * View 接口
 *
 */

public interface IActivityView {
}
