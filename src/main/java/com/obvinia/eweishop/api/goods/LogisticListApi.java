/*
 * Two GET lookups for order shipping. getLogisticList queries by order id alone, while
 * getLogisticDetail also needs a package id to narrow to one package of that order. Both return
 * the RxUtils Observable typed to their entity.
 */
package com.obvinia.eweishop.api.goods;

import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.logistic.LogisticDetailEntity;
import com.obvinia.eweishop.bean.logistic.LogisticListEntity;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LogisticListApi {

    public static Observable<LogisticListEntity> getLogisticList(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/order/express", LogisticListEntity.class, params);
    }

    public static Observable<LogisticDetailEntity> getLogisticDetail(String orderId, String packageId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // Both ids are required keys here; neither is checked for null or empty before sending.
        params.put("package_id", packageId);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/order/package-express", LogisticDetailEntity.class, params);
    }
}
