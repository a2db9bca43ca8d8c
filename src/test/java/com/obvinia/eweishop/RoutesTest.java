/*
 * Checks the routing tables that ARouter generated: it loads the root table of groups, loads every
 * group's routes, and compares each path with the screen class it opens against a fixed map, so a
 * changed, added or lost route fails the test.
 */
package com.obvinia.eweishop;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.obvinia.eweishop.chat.ChatActivity;
import com.obvinia.eweishop.module.account.info.AccountInfoActivity;
import com.obvinia.eweishop.module.address.list.AddressListActivity;
import com.obvinia.eweishop.module.goods.GoodsListActivity;
import com.obvinia.eweishop.module.nav.me.balance.detail.BalanceDetailActivity;
import com.obvinia.eweishop.module.nav.me.balance.recharge.BalanceRechargeActivity;
import com.obvinia.eweishop.module.nav.me.score.ScoreActivity;
import com.obvinia.eweishop.module.orders.comment.OrderUserCommentActivity;
import com.obvinia.eweishop.module.orders.orderlist.OrderListActivity;
import com.obvinia.eweishop.module.seckill.SeckillGoodsListActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class RoutesTest {

    @Test
    public void tablesMapEachPathToItsScreen() throws Exception {
        // A TreeMap keeps group names sorted, so the key list prints in a fixed order.
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        // Exactly two groups, named by the first path segment: chat and pages.
        assertEquals("[chat, pages]", groups.keySet().toString());
        Map<String, RouteMeta> routes = new HashMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            // Each group class is built with its no-argument constructor and adds its own routes
            // to the shared map.
            group.getConstructor().newInstance().loadInto(routes);
        }
        Map<String, Class<?>> screens = new HashMap<>();
        // Only the destination class of each RouteMeta is compared; its other fields are ignored.
        routes.forEach((path, meta) -> screens.put(path, meta.getDestination()));
        Map<String, Class<?>> expected = new HashMap<>();
        expected.put("/chat/index", ChatActivity.class);
        expected.put("/pages/goods/list/index", GoodsListActivity.class);
        expected.put("/pages/goods/nocomment/index", OrderUserCommentActivity.class);
        expected.put("/pages/member/balance/index", BalanceDetailActivity.class);
        expected.put("/pages/member/credit/index", ScoreActivity.class);
        expected.put("/pages/member/edit/index", AccountInfoActivity.class);
        expected.put("/pages/member/payment/index", BalanceRechargeActivity.class);
        expected.put("/pages/member/seckill/index", SeckillGoodsListActivity.class);
        expected.put("/pages/order/address/list", AddressListActivity.class);
        expected.put("/pages/order/list/index", OrderListActivity.class);
        // Map equality also fails on any extra route, not only on a missing or wrong one.
        assertEquals(expected, screens);
    }
}
