/*
 * Immutable carrier. BalanceRechargeActivity receives it on the main thread and puts errStr into
 * its failure message.
 */
package com.obvinia.eweishop.event;

/**
 * WeChat's pay result, posted on EventBus by WXPayEntryActivity.
 */
public class WxPayEvent {
    private final boolean success;
    private final String errStr;

    public WxPayEvent(boolean success, String errStr) {
        this.success = success;
        this.errStr = errStr;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrStr() {
        return errStr;
    }
}
