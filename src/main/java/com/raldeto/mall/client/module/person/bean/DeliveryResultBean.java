package com.raldeto.mall.client.module.person.bean;

import java.util.ArrayList;

/**
 * Courier details and tracking steps of a delivery, newest step first.
 */
public class DeliveryResultBean {
    public String expressName;
    public String deliverNumber;
    public String expressTel;
    public ArrayList<DeliveryPathBean> resultListDTO;
}
