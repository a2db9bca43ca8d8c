/*
 * Exercises each API helper against a MockWebServer: send runs the call to completion, records the
 * request and gathers its query and form parameters into one map, and assertSent checks the
 * method, the path, the fixed shop-id and client-type headers and that map. Most tests reply with
 * an error body, so they also prove that the error code and message parse into BaseResponse. The
 * rest cover which empty or null values are dropped, how lists are indexed, when the session
 * header is sent, and which calls return the raw body.
 */
package com.obvinia.eweishop.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.easy.module.net.BaseResponse;
import com.lzy.okgo.OkGo;
import com.obvinia.eweishop.Config;
import com.obvinia.eweishop.api.chat.ChatApi;
import com.obvinia.eweishop.api.distribution.DistributionApi;
import com.obvinia.eweishop.api.goods.GoodsServiceApi;
import com.obvinia.eweishop.api.goods.LogisticListApi;
import com.obvinia.eweishop.api.item.GroupServiceApi;
import com.obvinia.eweishop.api.item.ItemServiceApi;
import com.obvinia.eweishop.api.nav.NavServiceApi;
import com.obvinia.eweishop.api.nav.RewardsApi;
import com.obvinia.eweishop.api.nav.TemplateServiceApi;
import com.obvinia.eweishop.api.nav.member.AccountServiceApi;
import com.obvinia.eweishop.api.nav.member.BalanceScoreApi;
import com.obvinia.eweishop.api.nav.member.CouponServiceApi;
import com.obvinia.eweishop.api.nav.member.FootprintServiceApi;
import com.obvinia.eweishop.api.nav.search.SearchServiceApi;
import com.obvinia.eweishop.api.order.OrderServiceApi;
import com.obvinia.eweishop.bean.item.GoodsListEntity;
import com.obvinia.eweishop.bean.me.balance.BalanceOrScoreEntity;
import com.obvinia.eweishop.bean.me.order.OrderListEntity;
import com.obvinia.eweishop.bean.seckill.SeckillGoodsBean;
import com.obvinia.eweishop.utils.SpManager;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the latest send and read by assertSent, so each assertSent checks the request just
     * sent.
     */
    private RecordedRequest request;
    private Map<String, String> params;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points OkGo's client at this server before any call is made.
        OkGo.getInstance().setOkHttpClient(ShopServer.reroute(server.url("/")));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Sends the call against a reply, keeps what the server got and returns the parsed bean. */
    private <T> T send(Observable<T> call, String reply) throws Exception {
        // The reply is queued before the call starts, so the server has it ready.
        server.enqueue(new MockResponse().setBody(reply));
        // blockingFirst waits for the first emitted bean, so the request is done before
        // takeRequest reads it.
        T bean = call.blockingFirst();
        request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        params = new HashMap<>();
        // Only the first value of a repeated query name is kept.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        // Form parameters come from the body; GET calls leave it empty.
        String body = request.getBody().readUtf8();
        // The empty check matters because "".split("&") gives one empty string, which would fail
        // at kv[1].
        for (String pair : body.isEmpty() ? new String[0] : body.split("&")) {
            // The limit of 2 keeps any '=' inside the value, and URL-decoding turns an encoded
            // bracket back into a key such as specs[0]; a form key also overwrites a query key of
            // the same name.
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return bean;
    }

    private <T extends BaseResponse> T send(Observable<T> call) throws Exception {
        // Replies with error 7 and message m, so every caller also checks that both fields are
        // parsed onto the bean.
        T bean = send(call, "{\"error\":7,\"message\":\"m\"}");
        assertEquals(7, bean.getError());
        assertEquals("m", bean.getMessage());
        return bean;
    }

    private void assertSent(String method, String path, Map<String, String> expected) {
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getRequestUrl().encodedPath());
        // Every request in this class must carry shop-id 1 and client-type app, whatever the call.
        assertEquals("1", request.getHeader("shop-id"));
        assertEquals("app", request.getHeader("client-type"));
        // Exact map equality, so any extra, missing or changed parameter fails.
        assertEquals(expected, params);
    }

    /**
     * Takes alternating keys and values: map("a","1","b","2") gives {a=1, b=2}, and an odd count
     * throws.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void chatApi() throws Exception {
        send(ChatApi.getCustomerList("goods", "2"));
        assertSent("GET", "/shop/apps/customer/client/get-customer-list", map("channel", "app", "from", "goods", "choose", "2"));
    }

    @Test
    public void distributionApi() throws Exception {
        // The boolean true goes out as is_form=1.
        send(DistributionApi.applyDistribution("Wang", "wx1", "138", true));
        assertSent("POST", "/shop/apps/commission/client/register",
                map("realname", "Wang", "wechat", "wx1", "mobile", "138", "is_form", "1"));
    }

    @Test
    public void goodsServiceApi() throws Exception {
        // The nine string arguments map in order onto the nine query parameters below.
        GoodsListEntity bean = send(GoodsServiceApi.getGoodsList("rice", "3", "4", "5", "1", "20", "price", "asc", "6"),
                "{\"error\":0,\"list\":[{\"title\":\"Rice\",\"price\":\"9.90\"}]}");
        assertSent("GET", "/shop/client/goods/list", map("title", "rice", "category_ids", "3", "group_ids", "4",
                "coupon_id", "5", "page", "1", "pagesize", "20", "sort", "price", "by", "asc", "activity_id", "6"));
        assertEquals("Rice", bean.getList().get(0).getTitle());
        assertEquals("9.90", bean.getList().get(0).getPrice());
    }

    @Test
    public void logisticListApi() throws Exception {
        send(LogisticListApi.getLogisticDetail("8", "9"));
        assertSent("GET", "/shop/client/order/package-express", map("order_id", "8", "package_id", "9"));
    }

    @Test
    public void groupServiceApi() throws Exception {
        // The caller's map goes out unchanged as the form.
        send(GroupServiceApi.groupOrderConfirm(map("goods_id", "3")));
        assertSent("POST", "/shop/apps/groups/client/order/confirm", map("goods_id", "3"));
    }

    @Test
    public void itemServiceApi() throws Exception {
        SeckillGoodsBean bean = send(ItemServiceApi.getSeckillGoodsList(), "{\"error\":0,\"list\":[{\"title\":\"A\",\"price\":\"1\"}]}");
        // An empty map means the request has no query or form parameters at all.
        assertSent("GET", "/shop/apps/seckill/client/list", map());
        assertEquals("A", bean.getList().get(0).getTitle());
    }

    @Test
    public void navServiceApi() throws Exception {
        send(NavServiceApi.cartChangeTotal("2", "3", "4", "1"));
        assertSent("POST", "/shop/client/cart/change-total", map("total", "2", "goods_id", "3", "option_id", "4", "mode", "1"));
    }

    @Test
    public void rewardsApi() throws Exception {
        // The empty second argument is dropped from the query, unlike the empty code in the login
        // test.
        send(RewardsApi.getRewardsContent("1", ""));
        assertSent("GET", "/shop/client/activity/reward-message", map("activity_type", "1"));
    }

    @Test
    public void templateServiceApi() throws Exception {
        send(TemplateServiceApi.getTemplatePageBean(map("page", "home")));
        assertSent("GET", "/shop/apps/decorate/client/template/page/get", map("page", "home"));
    }

    @Test
    public void accountServiceApi() throws Exception {
        // Both booleans go out as 1, and the empty code is still sent as an empty value.
        send(AccountServiceApi.login("138", "pw", "", true));
        assertSent("POST", "/shop/client/member/login",
                map("mobile", "138", "password", "pw", "code", "", "is_app", "1", "authorization", "1"));
    }

    @Test
    public void balanceScoreApi() throws Exception {
        BalanceOrScoreEntity bean = send(BalanceScoreApi.getBalanceOrScore("credit"),
                "{\"error\":0,\"list\":[{\"num\":\"+5\",\"remark\":\"sign\",\"created_at\":\"2026-12-01\"}]}");
        assertSent("GET", "/shop/client/member/finance-log/list", map("type", "credit"));
        assertEquals("sign", bean.getList().get(0).getRemark());
    }

    @Test
    public void couponServiceApi() throws Exception {
        send(CouponServiceApi.getCoupon("11"));
        assertSent("POST", "/shop/client/member/coupon/get", map("coupon_id", "11"));
    }

    @Test
    public void footprintServiceApiSendsNullIdAsText() throws Exception {
        // Unlike cartSelect below, a null id here is sent, as the text null.
        send(FootprintServiceApi.delFootprint(null));
        assertSent("POST", "/shop/client/member/footprint/delete", map("id", "null"));
    }

    @Test
    public void searchServiceApi() throws Exception {
        send(SearchServiceApi.clearSearchHistory());
        assertSent("POST", "/shop/client/goods/search-record/delete", map());
    }

    @Test
    public void orderServiceApi() throws Exception {
        OrderListEntity bean = send(OrderServiceApi.getOrderList(map("status", "1")),
                "{\"error\":0,\"list\":[{\"order_no\":\"N1\",\"status_text\":\"paid\",\"pay_price\":\"3\"}]}");
        assertSent("GET", "/shop/client/order/list", map("status", "1"));
        assertEquals("N1", bean.getList().get(0).getOrder_no());
    }

    @Test
    public void nullParamIsLeftOut() throws Exception {
        // Both null arguments are omitted, which leaves only select_all.
        send(NavServiceApi.cartSelect("1", null, null));
        assertSent("POST", "/shop/client/cart/select", map("select_all", "1"));
    }

    @Test
    public void sessionIdIsSentOnlyWhenKept() throws Exception {
        // With no id kept the header is absent; once one is set, the next request carries it.
        send(SearchServiceApi.getSearchRecord());
        assertNull(request.getHeader("session-id"));
        SpManager.setSessionId("s1");
        send(SearchServiceApi.getSearchRecord());
        assertEquals("s1", request.getHeader("session-id"));
    }

    @Test
    public void itemSkusTakeTheGroupRouteOnlyWithAnActivityAndNoIgnore() throws Exception {
        // An activity id with ignore false takes the group route and adds is_single from the last
        // argument; specs are indexed from 0.
        send(ItemServiceApi.getItemSkus("5", Arrays.asList("red", "L"), "7", false, 1));
        assertSent("POST", "/shop/apps/groups/client/goods/get-option",
                map("goods_id", "5", "activity_id", "7", "specs[0]", "red", "specs[1]", "L", "is_single", "1"));
        // With ignore true the same activity goes to the plain option path, and is_single is
        // dropped.
        send(ItemServiceApi.getItemSkus("5", Collections.singletonList("red"), "7", true, 1));
        assertSent("POST", "//shop/client/goods/option", map("goods_id", "5", "activity_id", "7", "specs[0]", "red"));
        // No activity and no specs leave goods_id alone.
        send(ItemServiceApi.getItemSkus("5", Collections.emptyList(), null, false, 1));
        assertSent("POST", "//shop/client/goods/option", map("goods_id", "5"));
    }

    @Test
    public void itemPosterLeavesOutEmptyTypeAndActivity() throws Exception {
        // An empty type and a null activity are both left out.
        send(ItemServiceApi.getItemPoster("9", "", null));
        assertSent("GET", "/shop/apps/poster/client/goods", map("goods_id", "9"));
        send(ItemServiceApi.getItemPoster("9", "2", "4"));
        assertSent("GET", "/shop/apps/poster/client/goods", map("goods_id", "9", "poster_type", "2", "activity_id", "4"));
    }

    @Test
    public void similarityGoodsAreIndexed() throws Exception {
        // Array entries become goods_ids[0] and goods_ids[1], in array order.
        send(OrderServiceApi.getSimilarityGoods(new String[]{"12", "34"}));
        assertSent("POST", "/shop/client/goods/details/get-similarity-goods", map("goods_ids[0]", "12", "goods_ids[1]", "34"));
    }

    @Test
    public void checkLoginAndOrderPayHandBackTheRawBody() throws Exception {
        // These calls return the response body as a String without parsing, so even the non-JSON
        // reply raw comes back unchanged; checkLogin sends no session header here although an id
        // is passed in.
        assertEquals("{\"error\":0}", send(AccountServiceApi.checkLogin("s1"), "{\"error\":0}"));
        assertSent("POST", "/shop/client/check-login", map());
        assertNull(request.getHeader("session-id"));
        SpManager.setSessionId("s2");
        assertEquals("raw", send(ItemServiceApi.orderPay(map("order_id", "3")), "raw"));
        assertSent("POST", "/shop/client/order/pay", map("order_id", "3"));
        assertEquals("s2", request.getHeader("session-id"));
    }

    @Test
    public void verifyImgUrlCarriesTheKeptSession() {
        SpManager.setSessionId("s3");
        // The URL is compared only by prefix because it ends with a time value that changes on
        // each call.
        String url = Config.getVerifyImgUrl("120", "40", "login");
        assertTrue(url, url.startsWith("https://mall.example/shop/client/member/get-img-code?client-type=app&session-id=s3"
                + "&shop-id=1&width=120&height=40&action=login&time="));
    }
}
