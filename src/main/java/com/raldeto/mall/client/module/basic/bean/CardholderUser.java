package com.raldeto.mall.client.module.basic.bean;

import java.io.Serializable;

/**
 * One wallet of the account, amounts in fen: accountType 3 is 优待金, 7 is 购物豆.
 */
public class CardholderUser implements Serializable {
    public String cardholderId;
    public int accountType;
    public int balance;
    public int freezeAmount;
    public boolean pwdStatus;
}
