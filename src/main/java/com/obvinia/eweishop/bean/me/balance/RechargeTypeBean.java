/*
 * Gson fills list from the pay-type reply. BalanceRechargeActivity makes one radio button per
 * entry, with title as its text and the entry itself as its tag.
 */
package com.obvinia.eweishop.bean.me.balance;

import com.easy.module.net.BaseResponse;

import java.util.List;

/**
 * The ways to pay a recharge; type is alipay or wechat.
 */
public class RechargeTypeBean extends BaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * Compared exactly with "alipay". Any other value, including null, is paid through WeChat.
         */
        private String type;
        private String title;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
