/*
 * Shows the points log by reusing the balance log screen, changing only the log type it requests
 * to credit.
 */
package com.obvinia.eweishop.module.nav.me.score;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.module.nav.me.balance.detail.BalanceDetailActivity;

/**
 * The points log: each entry's amount, remark and time.
 */
@Route(path = "/pages/member/credit/index")
public class ScoreActivity extends BalanceDetailActivity {

    @Override
    protected String logType() {
        return "credit";
    }
}
