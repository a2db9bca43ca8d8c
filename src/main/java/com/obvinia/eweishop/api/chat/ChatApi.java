/*
 * Static wrappers for the customer-chat endpoints. Each method copies its arguments into a new
 * string map under the server's parameter names. It returns the Observable from RxUtils.request
 * for a GET, typed to the bean the response maps to. No state is kept between calls, so the three
 * can be called in any order.
 */
package com.obvinia.eweishop.api.chat;

import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.chat.ChatInitBean;
import com.obvinia.eweishop.bean.chat.CustomerListBean;
import com.obvinia.eweishop.bean.chat.MessageListBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChatApi {

    public static Observable<ChatInitBean> initCustomer(String from, String goodsId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("from", from);
        params.put("goods_id", goodsId);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/customer/client/init", ChatInitBean.class, params);
    }

    public static Observable<CustomerListBean> getCustomerList(String from, String choose) {
        Map<String, String> params = new HashMap<>();
        // Besides the two caller values, "channel" is always sent as the fixed text "app".
        params.put("channel", "app");
        params.put("from", from);
        params.put("choose", choose);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/customer/client/get-customer-list", CustomerListBean.class, params);
    }

    public static Observable<MessageListBean> getMessageList(String lastId) {
        Map<String, String> params = new HashMap<>();
        // lastId goes out unchanged as last_id; no paging logic is done here.
        params.put("last_id", lastId);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/customer/client/get-messages", MessageListBean.class, params);
    }
}
