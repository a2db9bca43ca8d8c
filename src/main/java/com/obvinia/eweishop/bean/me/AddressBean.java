/*
 * Gson fills list from the address reply. AddressListActivity joins each entry's name, mobile and
 * address with two spaces to make one row.
 */
package com.obvinia.eweishop.bean.me;

import com.easy.module.net.BaseResponse;

import java.util.List;

/**
 * The member's addresses.
 */
public class AddressBean extends BaseResponse {
    /**
     * A null or empty list makes the list screen show its empty row instead.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String mobile;
        private String address;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
