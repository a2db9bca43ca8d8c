/*
 * Holds the status fields that Gson fills from every shop reply. ScreenLoader checks error before
 * it hands a bean on.
 */
package com.easy.module.net;

/**
 * The shop server's reply status: error 0 means success, otherwise message says why.
 */
public class BaseResponse {
    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
