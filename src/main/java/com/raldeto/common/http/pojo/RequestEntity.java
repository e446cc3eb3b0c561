/*
 * Holds two JSON strings that are already serialized; Gson writes it as
 * {"sysParam":"...","bizParam":"..."}, with each value a JSON string nested inside JSON.
 */
package com.raldeto.common.http.pojo;

public class RequestEntity {
    public String sysParam;
    public String bizParam;

    public RequestEntity(String sysParam, String bizParam) {
        this.sysParam = sysParam;
        this.bizParam = bizParam;
    }
}
