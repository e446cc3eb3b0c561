package com.raldeto.mall.client.module.person.bean;

/**
 * One tracking step of a delivery.
 */
public class DeliveryPathBean {
    public String time;
    public String status;
}
