/*
 * Lists the goods still waiting for a comment: when data loads it hands the list view, the request
 * and a title-per-row label to ScreenLoader, which fetches the reply and fills the rows.
 */
package com.obvinia.eweishop.module.orders.comment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.order.OrderServiceApi;
import com.obvinia.eweishop.bean.me.order.OrderNoneCommentBean;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;

/**
 * The bought goods that wait for a comment.
 */
@Route(path = "/pages/goods/nocomment/index")
public class OrderUserCommentActivity extends BaseActivity {

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Each row is the bare title of one item in the reply's list.
        ScreenLoader.list(this, findViewById(R.id.list),
                OrderServiceApi.getUserNoneCommentList(),
                OrderNoneCommentBean::getList, goods -> goods.getTitle());
    }
}
