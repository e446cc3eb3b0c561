/*
 * Carries only a selection flag, with no other state or behavior.
 */
package com.raldeto.mall.client.module.main.bean;

public class CityBean {
    public boolean selected;
}
