/*
 * Static wrappers around the shop backend's order, refund, comment, payment and express endpoints.
 * Each returns the Observable from RxUtils.request, given that endpoint's HTTP method, address and
 * response class. Methods that take a single id build a fresh HashMap holding one key, order_id,
 * refund_id or page, on every call. The others pass a map built by the caller straight through, so
 * the caller must supply the keys the endpoint expects. The refund apply address is used twice:
 * GET reads data into RefundCreateBean and POST submits the form.
 */
package com.obvinia.eweishop.api.order;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.item.RecommendGoods;
import com.obvinia.eweishop.bean.me.order.ExpressBean;
import com.obvinia.eweishop.bean.me.order.OrderDetailEntity;
import com.obvinia.eweishop.bean.me.order.OrderListEntity;
import com.obvinia.eweishop.bean.me.order.OrderNoneCommentBean;
import com.obvinia.eweishop.bean.me.order.OrderRefundListEntity;
import com.obvinia.eweishop.bean.me.order.OrderUserCommentBean;
import com.obvinia.eweishop.bean.me.order.RefundCreateBean;
import com.obvinia.eweishop.bean.me.order.RefundResultBean;
import com.obvinia.eweishop.bean.pay.PayTypeBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no state; every method is static and returns the Observable without subscribing to it.
 */
public class OrderServiceApi {

    /**
     * The caller's map is passed unchanged as the request parameters.
     */
    public static Observable<OrderDetailEntity> getOrderDetail(Map<String, String> params) {
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/order/detail",
                OrderDetailEntity.class, params);
    }

    public static Observable<OrderListEntity> getOrderList(Map<String, String> params) {
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/order/list",
                OrderListEntity.class, params);
    }

    /**
     * Sends the id under order_id to the close endpoint; deleteOrder and confirmOrder below use
     * the same one-key map with other addresses.
     */
    public static Observable<BaseResponse> cancelOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/close",
                BaseResponse.class, params);
    }

    public static Observable<BaseResponse> deleteOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/delete",
                BaseResponse.class, params);
    }

    public static Observable<BaseResponse> confirmOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/receive",
                BaseResponse.class, params);
    }

    /**
     * The page number arrives as a string and is sent under the page key without any checking.
     */
    public static Observable<OrderRefundListEntity> getOrderRefundList(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/order/refund/list",
                OrderRefundListEntity.class, params);
    }

    /**
     * Same address as submitOrderRefundInfo, but sent as GET, and the reply is parsed as
     * RefundCreateBean instead of a plain BaseResponse.
     */
    public static Observable<RefundCreateBean> doGetOrderRefundInfo(Map<String, String> params) {
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/order/refund/apply",
                RefundCreateBean.class, params);
    }

    public static Observable<BaseResponse> submitOrderRefundInfo(Map<String, String> params) {
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/refund/apply",
                BaseResponse.class, params);
    }

    /**
     * Differs from submitOrderRefundInfo only in posting to the reapply address.
     */
    public static Observable<BaseResponse> reSubmitOrderRefundInfo(Map<String, String> params) {
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/refund/reapply",
                BaseResponse.class, params);
    }

    /**
     * Looks up one refund by refund_id and parses the reply as RefundResultBean.
     */
    public static Observable<RefundResultBean> getOrderRefundDetail(String refundId) {
        Map<String, String> params = new HashMap<>();
        params.put("refund_id", refundId);
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/order/refund/one",
                RefundResultBean.class, params);
    }

    public static Observable<BaseResponse> cancelRefundApply(String refundId) {
        Map<String, String> params = new HashMap<>();
        params.put("refund_id", refundId);
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/refund/cancel",
                BaseResponse.class, params);
    }

    /**
     * The address comes from the caller, so this one method serves any endpoint whose reply fits
     * OrderUserCommentBean.
     */
    public static Observable<OrderUserCommentBean> getUserCommentList(Map<String, String> params, String url) {
        return RxUtils.request(HttpMethod.GET, url, OrderUserCommentBean.class, params);
    }

    /**
     * Sent as POST with no parameters; the reply is parsed as OrderNoneCommentBean.
     */
    public static Observable<OrderNoneCommentBean> getUserNoneCommentList() {
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/none-evaluate",
                OrderNoneCommentBean.class);
    }

    public static Observable<BaseResponse> submitUserComment(Map<String, String> params) {
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/comment",
                BaseResponse.class, params);
    }

    /**
     * Flattens the id array into indexed form keys so the body carries the ids as an array.
     */
    public static Observable<RecommendGoods> getSimilarityGoods(String[] goodsIds) {
        Map<String, String> params = new HashMap<>();
        // For the ids {"12","34"} the map becomes goods_ids[0]=12 and goods_ids[1]=34. An empty
        // array sends no parameters. The fixed locale keeps the index in plain digits whatever the
        // device locale.
        for (int i = 0; i < goodsIds.length; i++) {
            params.put(String.format(Locale.CHINA, "goods_ids[%d]", i), goodsIds[i]);
        }
        return RxUtils.request(HttpMethod.POST,
                "https://shop.example/shop/client/goods/details/get-similarity-goods", RecommendGoods.class, params);
    }

    /**
     * Fetches the payment types for one order, keyed by order_id.
     */
    public static Observable<PayTypeBean> getPayType(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return RxUtils.request(HttpMethod.GET, "https://shop.example/shop/client/order/pay/list",
                PayTypeBean.class, params);
    }

    /**
     * Sits under a utility path instead of shop/client and takes no parameters.
     */
    public static Observable<ExpressBean> getExpressList() {
        return RxUtils.request(HttpMethod.GET, "https://shop.example/utility/express/", ExpressBean.class);
    }

    public static Observable<BaseResponse> refundSend(Map<String, String> params) {
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/refund/send",
                BaseResponse.class, params);
    }

    /**
     * Posts only the refund_id; no other field goes with the receive call.
     */
    public static Observable<BaseResponse> refundReceiver(String refundId) {
        Map<String, String> params = new HashMap<>();
        params.put("refund_id", refundId);
        return RxUtils.request(HttpMethod.POST, "https://shop.example/shop/client/order/refund/receive",
                BaseResponse.class, params);
    }
}
