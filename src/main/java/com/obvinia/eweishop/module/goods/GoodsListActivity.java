/*
 * Passes four intent extras into the goods-list query and shows each returned entry as one row.
 * Only page "1" is ever requested, and the other arguments are null.
 */
package com.obvinia.eweishop.module.goods;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.goods.GoodsServiceApi;
import com.obvinia.eweishop.bean.item.GoodsListEntity;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;

/**
 * The goods list, filtered by the title, category_ids, coupon_id and activity_id extras; its first page.
 */
@Route(path = "/pages/goods/list/index")
public class GoodsListActivity extends BaseActivity {

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // An extra that is absent comes back null from getStringExtra. For example, an intent with
        // only title=shoes queries with that title and page 1, with everything else null. Each row
        // then reads like "shoes  ¥99".
        ScreenLoader.list(this, findViewById(R.id.list),
                GoodsServiceApi.getGoodsList(getIntent().getStringExtra("title"), getIntent().getStringExtra("category_ids"), null,
                        getIntent().getStringExtra("coupon_id"), "1", null, null, null, getIntent().getStringExtra("activity_id")),
                GoodsListEntity::getList, goods -> goods.getTitle() + "  ¥" + goods.getPrice());
    }
}
