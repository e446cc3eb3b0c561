/*
 * Plain holder for a payment reply, split into a trade record and a credential part.
 */
package com.raldeto.mall.client.module.goods.bean;

public class AlipayPayInfo {

    public TradeDTOBean tradeDTO;
    public CredentiaBean credentia;

    /**
     * Trade record: money fields are ints and times are longs, and the code gives no unit for
     * either.
     */
    public static class TradeDTOBean {

        public String id;
        public String orderNo;
        public int payWay;
        public String payNo;
        public int amount;
        public int refundAmount;
        public long payTime;
        public int tradeStatus;
        public String tradeStatusDesc;
        public String accountId;
        public boolean inorout;
        public String title;
        public String body;
        public String tradeType;
        public long createdAt;
        public String payWayDesc;
    }

    public static class CredentiaBean {

        /**
         * Sole field of the credential part, kept as a raw string.
         */
        public String order_info;
    }
}
