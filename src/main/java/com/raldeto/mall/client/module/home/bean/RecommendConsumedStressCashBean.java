/*
 * Subclass of Section that adds no fields or behaviour.
 */
package com.raldeto.mall.client.module.home.bean;

import com.raldeto.mall.client.module.home.adapter.Section;

public class RecommendConsumedStressCashBean extends Section {
}
