/*
 * Reads only resultStatus, once, in the constructor. A map without that key leaves the field null,
 * and payFailed then shows null in its message.
 */
package com.obvinia.eweishop.bean.pay;

import java.util.Map;

/**
 * Alipay's answer, read from the Map that PayTask.payV2 returns; resultStatus 9000 means paid.
 */
public class AliPayResult {
    private final String resultStatus;

    public AliPayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
