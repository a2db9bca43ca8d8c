/*
 * Both fields are final and set once in the constructor. code is whatever the poster passed, to be
 * checked alongside isSuccess.
 */
package com.obvinia.eweishop.event;

/**
 * WeChat's login result, posted on EventBus by MyWXEntryActivity with the code to exchange.
 */
public class WXLoginEvent {
    private final boolean success;
    private final String code;

    public WXLoginEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
