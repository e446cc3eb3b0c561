/*
 * Turns numeric status codes into the Chinese labels shown to users. Any code without a case maps
 * to an empty string.
 */
package com.raldeto.mall.client.util;

public class Constant {
    /**
     * Withdrawal codes run from 1 to 4. For example, 3 gives 提现成功, while 0 or 5 gives an empty
     * string.
     */
    public static String mappingWithdraw(int withdrawStatus) {
        switch (withdrawStatus) {
            case 1:
                return "等待处理";
            case 2:
                return "处理中";
            case 3:
                return "提现成功";
            case 4:
                return "提现失败";
            default:
                return "";
        }
    }

    public static String mappingIntegral(int status) {
        switch (status) {
            case 1:
                return "正常";
            case 2:
                return "已完成";
            case 3:
                return "冻结";
            default:
                return "";
        }
    }
}
