/*
 * Builds the query for the goods-list GET by mapping nine caller strings onto the server's
 * parameter names, then returns the RxUtils Observable.
 */
package com.obvinia.eweishop.api.goods;

import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.item.GoodsListEntity;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GoodsServiceApi {

    public static Observable<GoodsListEntity> getGoodsList(String title, String categoryIds, String shopCategoryIds,
                                                           String couponId, String page, String pageSize, String sortField,
                                                           String sortType, String activityId) {
        Map<String, String> params = new HashMap<>();
        // Every key is put unconditionally, including null or empty values; nothing is dropped.
        params.put("title", title);
        params.put("category_ids", categoryIds);
        // Several keys are renamed: shopCategoryIds goes out as group_ids, pageSize as pagesize
        // (no underscore), sortField as sort and sortType as by.
        params.put("group_ids", shopCategoryIds);
        params.put("coupon_id", couponId);
        params.put("activity_id", activityId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("sort", sortField);
        params.put("by", sortType);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/goods/list", GoodsListEntity.class, params);
    }
}
