/*
 * Lists the member's orders, one row each with number, status text and paid price: it builds the
 * status parameter from the intent, then hands the order request to ScreenLoader.
 */
package com.obvinia.eweishop.module.orders.orderlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.Config;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.order.OrderServiceApi;
import com.obvinia.eweishop.bean.me.order.OrderListEntity;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's orders of the status extra (all when absent): each one's number, status and price.
 */
@Route(path = "/pages/order/list/index")
public class OrderListActivity extends BaseActivity {

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String status = getIntent().getStringExtra("status");
        Map<String, String> params = new HashMap<>();
        // A missing status extra falls back to the all-orders constant, so the request always
        // carries a status key.
        params.put("status", status == null ? Config.OrderAskConfig.ORDER_STATUS_ALL : status);
        ScreenLoader.list(this, findViewById(R.id.list), OrderServiceApi.getOrderList(params),
                OrderListEntity::getList, order -> order.getOrder_no() + "  " + order.getStatus_text() + "  ¥" + order.getPay_price());
    }
}
