/*
 * Request wrappers for the goods, cart, comment, checkout, poster, moments and form endpoints.
 * Most methods go through RxUtils.request with either a caller-built map or one assembled from
 * arguments. orderPay is the exception: it builds an OkGo POST itself, sets its own headers and
 * emits the raw response body as a String, which the caller must parse. The confirm, create, pay
 * and finish calls each use a separate endpoint and share no state, so any ordering between them
 * comes from the caller.
 */
package com.obvinia.eweishop.api.item;

import android.text.TextUtils;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.PosterBean;
import com.obvinia.eweishop.bean.comment.CommentBean;
import com.obvinia.eweishop.bean.comment.CommentDetailBean;
import com.obvinia.eweishop.bean.item.ItemDetailBean;
import com.obvinia.eweishop.bean.item.ItemSkuBean;
import com.obvinia.eweishop.bean.item.OrderConfirmBean;
import com.obvinia.eweishop.bean.item.OrderCreateBean;
import com.obvinia.eweishop.bean.item.PayFinishBean;
import com.obvinia.eweishop.bean.item.StoreBean;
import com.obvinia.eweishop.bean.item.WxCircleAssets;
import com.obvinia.eweishop.bean.seckill.SeckillGoodsBean;
import com.obvinia.eweishop.utils.SpManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemServiceApi {

    /*
     * 获取商品详情
     */
    public static Observable<ItemDetailBean> getItemDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/goods/details", ItemDetailBean.class, params);
    }

    /*
     * 获取购物车商品数量
     */
    public static Observable<BaseResponse> getCartCount() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/cart/get-count", BaseResponse.class);
    }

    /*
     * 获取秒杀商品列表
     */
    public static Observable<SeckillGoodsBean> getSeckillGoodsList() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/seckill/client/list", SeckillGoodsBean.class);
    }

    /*
     * 获取商品规格
     */
    public static Observable<ItemSkuBean> getItemSkus(String id, List<String> skuSelect, String activityId,
                                                      boolean ignoreActivity, Integer isSingle) {
        // The map is built in steps: goods id, an optional activity id, then one entry per
        // selected spec. After that the endpoint is chosen.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id);

        // activity_id is added only when non-empty, the same test that later helps pick the group
        // route.
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activity_id", activityId);
        }

        // Each selected spec becomes an indexed key, so ["12","34"] gives specs[0]=12 and
        // specs[1]=34. An empty list adds none, and a null list throws NullPointerException at
        // size().
        for (int i = 0; i < skuSelect.size(); i++) {
            params.put(String.format("specs[%d]", i), skuSelect.get(i));
        }
        String api;
        // 有活动且不忽略活动时走拼团规格接口
        if (!TextUtils.isEmpty(activityId) && !ignoreActivity) {
            // is_single is sent only on the group route. Because isSingle is an Integer,
            // String.valueOf of a null value yields the text "null".
            params.put("is_single", String.valueOf(isSingle));
            api = "https://shop-api.example/shop/apps/groups/client/goods/get-option";
        } else {
            // This route is taken when activityId is empty or ignoreActivity is true. With
            // activityId "7" and ignoreActivity true, activity_id=7 is still sent but goes to this
            // plain option path without is_single.
            api = "https://shop-api.example//shop/client/goods/option";
        }
        // Both routes use POST, even though the call reads spec data.
        return RxUtils.request(HttpMethod.POST, api, ItemSkuBean.class, params);
    }

    /*
     * 获取商品评论列表
     */
    public static Observable<CommentBean> getItemCommentList(Map<String, String> params) {
        // The caller's map carries every key, including any paging.
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/goods/details/get-comment-list", CommentBean.class, params);
    }

    /*
     * 获取商品评论详情
     */
    public static Observable<CommentDetailBean> getItemCommentDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as comment_id.
        params.put("comment_id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/goods/details/get-comment-details", CommentDetailBean.class, params);
    }

    /*
     * 订单确定页
     */
    public static Observable<OrderConfirmBean> orderConfirm(Map<String, String> params) {
        // A fresh header set per call carries only client-type, the same as orderCreate.
        HttpHeaders headers = new HttpHeaders();
        headers.put("client-type", "app");
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/client/order/create/confirm", OrderConfirmBean.class, params, headers);
    }

    /*
     * 创建订单
     */
    public static Observable<OrderCreateBean> orderCreate(Map<String, String> params) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("client-type", "app");
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/client/order/create", OrderCreateBean.class, params, headers);
    }

    //发起支付，返回原始响应字符串
    public static Observable<String> orderPay(Map<String, String> params) {
        // This call builds all its own headers: a fixed shop-id, client-type, and session-id.
        // session-id is added only when SpManager returns non-null, so an empty string is still
        // sent.
        HttpHeaders headers = new HttpHeaders();
        headers.put("shop-id", "1");
        headers.put("client-type", "app");
        if (SpManager.getSessionId() != null) {
            headers.put("session-id", SpManager.getSessionId());
        }
        // StringConvert with ObservableBody makes the Observable emit only the response body as
        // text, with no bean mapping; params go out as the POST's parameters.
        return OkGo.<String>post("https://shop-api.example/shop/client/order/pay")
                .params(params)
                .headers(headers)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    /*
     * 通知服务器已成功支付
     */
    public static Observable<PayFinishBean> orderFinish(String id) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as order_id in a POST.
        params.put("order_id", id);
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/client/order/pay/finish", PayFinishBean.class, params);
    }

    /*
     * 获取门店列表
     */
    public static Observable<StoreBean> getOrderCreateStoreList(Map<String, String> params) {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/client/order/create/store-list", StoreBean.class, params);
    }

    /*
     * 加入购物车
     */
    public static Observable<BaseResponse> addItemToCart(Map<String, String> params) {
        // The caller's map supplies every key for this POST; nothing is added here.
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/client/cart/change-total", BaseResponse.class, params);
    }

    /*
     * 获取商品海报
     */
    public static Observable<PosterBean> getItemPoster(String id, String posterType, String activityId) {
        // goods_id is always sent. poster_type and activity_id are added only when non-empty, so
        // null and "" are both left out.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id);
        if (!TextUtils.isEmpty(posterType)) {
            params.put("poster_type", posterType);
        }

        if (!TextUtils.isEmpty(activityId)) {
            params.put("activity_id", activityId);
        }
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/poster/client/goods", PosterBean.class, params);
    }

    //获取朋友圈内容和图片
    public static Observable<WxCircleAssets> getWxMoments(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/moments/client/get", WxCircleAssets.class, params);
    }

    //提交商品信息表单
    public static Observable<BaseResponse> submitItemFormData(Map<String, String> params) {
        // Follows the same pattern as DistributionApi.submitCommissionFormData, but posts to the
        // goods form path with a map built wholly by the caller.
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/apps/form/client/goods/submit", BaseResponse.class, params);
    }
}
