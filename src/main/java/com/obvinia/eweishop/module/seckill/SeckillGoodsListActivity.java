/*
 * Opens the seckill goods list: the router path launches this activity, which inflates a layout
 * with one container and fills it with a new SeckillGoodsListFragment.
 */
package com.obvinia.eweishop.module.seckill;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.module.base.BaseActivity;

@Route(path = "/pages/member/seckill/index")
public class SeckillGoodsListActivity extends BaseActivity {

    @Override
    protected int attachLayoutId() {
        // The layout must contain a view with id container, because initView puts the fragment
        // there.
        return R.layout.container;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        // replace, unlike add, leaves exactly one fragment in the container whenever this runs.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,SeckillGoodsListFragment.newInstance())
                .commit();
    }
}
