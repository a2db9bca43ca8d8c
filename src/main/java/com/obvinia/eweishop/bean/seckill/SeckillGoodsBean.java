/*
 * Gson fills list from the seckill reply. Each entry holds title and price as strings, and list is
 * null when the reply omits it.
 */
package com.obvinia.eweishop.bean.seckill;

import com.easy.module.net.BaseResponse;

import java.util.List;

/**
 * The seckill goods.
 */
public class SeckillGoodsBean extends BaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
