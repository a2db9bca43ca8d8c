/*
 * Request wrappers for the group-buying endpoints. Each returns the RxUtils Observable typed to
 * its bean. The list and confirm calls take a map the caller builds, while the others build one
 * from their arguments. groupOrderConfirm alone uses the overload with HttpHeaders to send
 * "client-type: app". In that it mirrors ItemServiceApi.orderConfirm on a separate path with the
 * same OrderConfirmBean result.
 */
package com.obvinia.eweishop.api.item;

import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.group.GroupGoodsDetailBean;
import com.obvinia.eweishop.bean.group.GroupGoodsListBean;
import com.obvinia.eweishop.bean.group.GroupOrderBean;
import com.obvinia.eweishop.bean.group.GroupTeamListBean;
import com.obvinia.eweishop.bean.item.OrderConfirmBean;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GroupServiceApi {

    public static Observable<GroupGoodsListBean> getGroupItemList(Map<String, String> params) {
        // The map is sent as is, so the caller owns paging and filter keys.
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/groups/client/list", GroupGoodsListBean.class, params);
    }

    public static Observable<GroupGoodsDetailBean> getGroupItemDetail(String id, String activityId) {
        Map<String, String> params = new HashMap<>();
        // Sends the same goods_id and activity_id pair as getGroupTeamList; both are put even when
        // activityId is null.
        params.put("goods_id", id);
        params.put("activity_id", activityId);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/groups/client/goods/details", GroupGoodsDetailBean.class, params);
    }

    public static Observable<OrderConfirmBean> groupOrderConfirm(Map<String, String> params) {
        HttpHeaders headers = new HttpHeaders();
        // A new HttpHeaders per call keeps this header local to the one request.
        headers.put("client-type", "app");
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/apps/groups/client/order/confirm", OrderConfirmBean.class, params, headers);
    }

    public static Observable<GroupOrderBean> getGroupOrderDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The argument goes out as team_id, not goods_id.
        params.put("team_id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/groups/client/team", GroupOrderBean.class, params);
    }

    public static Observable<GroupTeamListBean> getGroupTeamList(String id, String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id);
        params.put("activity_id", activityId);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/groups/client/team/list", GroupTeamListBean.class, params);
    }
}
