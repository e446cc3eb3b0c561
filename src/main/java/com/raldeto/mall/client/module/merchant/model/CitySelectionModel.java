/*
 * Empty model that only satisfies CitySelectionContract.Model and adds no members.
 */
package com.raldeto.mall.client.module.merchant.model;

import com.raldeto.mall.client.module.merchant.contract.CitySelectionContract;

public class CitySelectionModel implements CitySelectionContract.Model {
}
