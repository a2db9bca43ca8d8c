/*
 * Fetches the address list with an empty parameter map. It shows one text row per address through
 * ScreenLoader.list, or the single empty row when none come back.
 */
package com.obvinia.eweishop.module.address.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.nav.member.AccountServiceApi;
import com.obvinia.eweishop.bean.me.AddressBean;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;

import java.util.HashMap;

/**
 * The member's addresses: each one's name, mobile and address.
 */
@Route(path = "/pages/order/address/list")
public class AddressListActivity extends BaseActivity {

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Empty because the rows are added straight into the layout's list in initData, so nothing
     * needs looking up first.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // For example, name A, mobile 1 and address B give the row "A  1  B". A null field appears
        // as the text "null" through string concatenation.
        ScreenLoader.list(this, findViewById(R.id.list),
                AccountServiceApi.getAddressList(new HashMap<>()),
                AddressBean::getList, address -> address.getName() + "  " + address.getMobile() + "  " + address.getAddress());
    }
}
