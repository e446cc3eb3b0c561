package com.raldeto.mall.client.http;

public class ServiceResultException extends Exception {
    public ServiceResultException(String message) {
        super(message);
    }
}
