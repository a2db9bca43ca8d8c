/*
 * Gson fills list from the order reply. All three fields of each entry are strings, kept exactly
 * as the server sent them.
 */
package com.obvinia.eweishop.bean.me.order;

import com.easy.module.net.BaseResponse;

import java.util.List;

/**
 * The member's orders.
 */
public class OrderListEntity extends BaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The snake_case field names match the reply's keys, since a plain Gson maps JSON keys by
         * field name.
         */
        private String order_no;
        private String status_text;
        private String pay_price;

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
