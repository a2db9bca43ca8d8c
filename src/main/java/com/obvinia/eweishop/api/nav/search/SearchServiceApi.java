/*
 * Wraps the two search-history endpoints as Observables built by RxUtils.request: a GET whose
 * reply is parsed as SearchRecordEntity, and a POST that deletes the records. Neither call sends
 * parameters.
 */
package com.obvinia.eweishop.api.nav.search;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.search.SearchRecordEntity;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

public class SearchServiceApi {
    public static Observable<SearchRecordEntity> getSearchRecord() {
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/goods/search-record",
                SearchRecordEntity.class);
    }

    public static Observable<BaseResponse> clearSearchHistory() {
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/goods/search-record/delete",
                BaseResponse.class);
    }
}
