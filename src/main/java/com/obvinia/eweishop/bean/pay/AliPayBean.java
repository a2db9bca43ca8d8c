/*
 * Gson fills pay_alipay from the recharge reply when the chosen pay type is alipay.
 */
package com.obvinia.eweishop.bean.pay;

import com.easy.module.net.BaseResponse;

/**
 * The shop server's Alipay order: the string that Alipay's PayTask pays.
 */
public class AliPayBean extends BaseResponse {
    private String pay_alipay;

    public String getPay_alipay() {
        return pay_alipay;
    }
}
