/*
 * Pulls the resultStatus value out of a semicolon-separated payment result string.
 */
package com.raldeto.mall.client.module.goods.bean;

/**
 * Alipay result string such as "resultStatus={9000};memo={..};result={..}".
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        // Keeps the text between the braces, so "resultStatus={9000}" yields "9000". If no item
        // matches, resultStatus stays null, and a later match overwrites an earlier one.
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus={") && item.endsWith("}")) {
                resultStatus = item.substring("resultStatus={".length(), item.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
