/*
 * Gson fills list from the log reply. BalanceDetailActivity shows each entry as num, remark and
 * created_at, joined by two spaces.
 */
package com.obvinia.eweishop.bean.me.balance;

import com.easy.module.net.BaseResponse;

import java.util.List;

/**
 * The balance or points log.
 */
public class BalanceOrScoreEntity extends BaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Kept as a string, so the row shows the amount exactly as the server sent it, sign and
         * decimals included.
         */
        private String num;
        private String remark;
        private String created_at;

        public String getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
