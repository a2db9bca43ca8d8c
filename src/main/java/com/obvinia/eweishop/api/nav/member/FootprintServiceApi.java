/*
 * Browsing history requests: list a page, delete one entry by id, or delete all. Each returns an
 * Observable from RxUtils.request.
 */
package com.obvinia.eweishop.api.nav.member;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.me.FootprintListEntity;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FootprintServiceApi {
    public static Observable<FootprintListEntity> getFootprintList(String page){
        Map<String,String> params = new HashMap<>();
        // page is already a String, so String.valueOf only changes a null, which it turns into the
        // text "null"; "3" stays "3".
        params.put("page",String.valueOf(page));
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/footprint",
                FootprintListEntity.class,
                params
        );
    }

    public static Observable<BaseResponse> delFootprint(String id){
        Map<String,String> params = new HashMap<>();
        // Gets the same String.valueOf treatment as page, so a null id is sent as "null".
        params.put("id",String.valueOf(id));
        return RxUtils.request(
                HttpMethod.POST,
                "https://api.example/shop/client/member/footprint/delete",
                BaseResponse.class,
                params
        );
    }

    public static Observable<BaseResponse> cleanFootprint(){

        // Deletes every entry and sends no parameters, so nothing limits it to a subset.
        return RxUtils.request(
                HttpMethod.POST,
                "https://api.example/shop/client/member/footprint/delete-all",
                BaseResponse.class
        );
    }
}
