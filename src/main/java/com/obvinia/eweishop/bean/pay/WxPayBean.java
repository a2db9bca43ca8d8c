/*
 * Gson fills pay_wechat from the recharge reply when the chosen type isn't alipay. PayUtils.wxPay
 * receives the whole bean.
 */
package com.obvinia.eweishop.bean.pay;

import com.easy.module.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The shop server's WeChat pay order: the fields of WeChat's PayReq.
 */
public class WxPayBean extends BaseResponse {
    private PayWechatBean pay_wechat;

    public PayWechatBean getPay_wechat() {
        return pay_wechat;
    }

    public static class PayWechatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the annotation maps the JSON key "package" to this field.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Held as a long, so the reply's timestamp must be a number or a numeric string. Any other
         * value makes parsing fail, and ScreenLoader shows that error.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
