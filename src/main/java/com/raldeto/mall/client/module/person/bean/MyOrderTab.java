package com.raldeto.mall.client.module.person.bean;

/**
 * Order states in tab order; status is the order state sent to and read from the server.
 */
public enum MyOrderTab {
    ALL("全部", -1),
    PAY("待付款", 1),
    DELIVERY("待发货", 2),
    RECIVIE("待收货", 3),
    FINISHED("已完成", 4),
    CANCELED("已取消", 5),
    REFUNDED("已退款", 6),
    REFUNDING("退款中", 7);

    public final String title;
    public final int status;

    MyOrderTab(String title, int status) {
        this.title = title;
        this.status = status;
    }
}
