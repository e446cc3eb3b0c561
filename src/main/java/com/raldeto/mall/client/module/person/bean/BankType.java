package com.raldeto.mall.client.module.person.bean;

import com.raldeto.mall.client.R;

/**
 * Banks a card can be bound to; type is the bank code sent as accountType.
 */
public enum BankType {
    ICBC(1, R.drawable.ic_bank_icbc, "工商银行"),
    CCB(2, R.drawable.ic_bank_ccb, "建设银行"),
    ABC(3, R.drawable.ic_bank_abc, "农业银行"),
    BOC(4, R.drawable.ic_bank_boc, "中国银行"),
    CMB(5, R.drawable.ic_bank_cmb, "招商银行"),
    BOCOM(6, R.drawable.ic_bank_bocom, "交通银行");

    public final int type;
    public final int icon;
    public final String name;

    BankType(int type, int icon, String name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }
}
