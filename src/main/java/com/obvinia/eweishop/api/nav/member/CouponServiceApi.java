/*
 * Coupon requests: list a member's coupons by type with paging, read one coupon's detail, read the
 * details shown before receiving a coupon, and post to receive a coupon by id. Each builds a fresh
 * map and calls RxUtils.request for a typed Observable.
 */
package com.obvinia.eweishop.api.nav.member;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.coupon.CouponDetailBean;
import com.obvinia.eweishop.bean.coupon.CouponListBean;
import com.obvinia.eweishop.bean.coupon.CouponReceiveBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CouponServiceApi {
    /**
     * 优惠券列表
     * @param type
     */
    public static Observable<CouponListBean> getCouponList(String type, String page, String pagesize){
        Map<String,String> params =new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        // The size key is sent as pagesize, without the underscore that page_size has in the
        // withdrawal history. page and pagesize are strings, sent as passed.
        params.put("pagesize",pagesize);

        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/coupon/list",
                CouponListBean.class,
                params
        );
    }

//优惠券详情
    public static Observable<CouponDetailBean> getCouponDetail(String id){
        Map<String,String> params =new HashMap<>();
        params.put("id",id);

        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/coupon/detail",
                CouponDetailBean.class,
                params
        );
    }

    public static Observable<CouponReceiveBean> getReceiveCouponDetail(String id){
        Map<String,String> params =new HashMap<>();
        params.put("id",id);

        // Uses the same id key as getCouponDetail but a different path and a different response
        // type, CouponReceiveBean.
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/coupon/get-details",
                CouponReceiveBean.class,
                params
        );
    }

    public static Observable<BaseResponse> getCoupon(String coupon_id){
        Map<String,String> params =new HashMap<>();
        params.put("coupon_id",coupon_id);

        // The receive request keys the coupon as coupon_id, not id as in the two detail reads.
        return RxUtils.request(
                HttpMethod.POST,
                "https://api.example/shop/client/member/coupon/get",
                BaseResponse.class,
                params
        );

    }
}
