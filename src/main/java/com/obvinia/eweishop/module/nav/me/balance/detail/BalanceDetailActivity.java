/*
 * Requests the log named by logType and shows one row per entry through ScreenLoader.list, or the
 * empty row when the log has none.
 */
package com.obvinia.eweishop.module.nav.me.balance.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.nav.member.BalanceScoreApi;
import com.obvinia.eweishop.bean.me.balance.BalanceOrScoreEntity;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;

/**
 * The balance log: each entry's amount, remark and time.
 */
@Route(path = "/pages/member/balance/index")
public class BalanceDetailActivity extends BaseActivity {

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
    }

    /** The log's type, the word in the route. */
    protected String logType() {
        return "balance";
    }

    @Override
    protected void initData() {
        // For example, num 10.00, remark r and created_at t show as "10.00  r  t". Null fields
        // show as "null".
        ScreenLoader.list(this, findViewById(R.id.list),
                BalanceScoreApi.getBalanceOrScore(logType()),
                BalanceOrScoreEntity::getList, log -> log.getNum() + "  " + log.getRemark() + "  " + log.getCreated_at());
    }
}
