/*
 * Three steps, in order. initData fills the radio group with the server's pay types. A click
 * checks the amount and the selection, then asks for a pay order, which is handed to PayUtils.
 * Alipay results come back through the listener methods, while WeChat results arrive as a
 * WxPayEvent on EventBus, which is why the activity registers in initView and unregisters in
 * onDestroy.
 */
package com.obvinia.eweishop.module.nav.me.balance.recharge;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.nav.member.BalanceScoreApi;
import com.obvinia.eweishop.bean.me.balance.RechargeTypeBean;
import com.obvinia.eweishop.bean.pay.AliPayBean;
import com.obvinia.eweishop.bean.pay.AliPayResult;
import com.obvinia.eweishop.bean.pay.WxPayBean;
import com.obvinia.eweishop.event.WxPayEvent;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;
import com.obvinia.eweishop.utils.PromptManager;
import com.obvinia.eweishop.utils.pay.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recharges the balance: an amount and a way to pay go to the shop server, whose reply is paid
 * through Alipay or WeChat; the result is shown when it comes back.
 */
@Route(path = "/pages/member/payment/index")
public class BalanceRechargeActivity extends BaseActivity implements PayUtils.OnAliPayResultListener {

    /**
     * Parses the raw recharge reply into whichever bean class the chosen payment needs.
     */
    private final Gson gson = new Gson();
    private EditText amount;
    private RadioGroup payTypes;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void initView() {
        amount = findViewById(R.id.amount);
        payTypes = findViewById(R.id.pay_types);
        findViewById(R.id.recharge).setOnClickListener(v -> recharge());
        // Paired with the unregister in onDestroy so the bus drops this activity when it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        ScreenLoader.load(this, BalanceScoreApi.getRechargeType(), bean -> {
            for (RechargeTypeBean.ListBean type : bean.getList()) {
                RadioButton button = new RadioButton(this);
                // Each button needs its own id so that getCheckedRadioButtonId and findViewById in
                // recharge can find it again.
                button.setId(View.generateViewId());
                // The child count is 0 only for the first button added, provided the group starts
                // empty. With types alipay and wechat, alipay starts checked.
                button.setChecked(payTypes.getChildCount() == 0);
                button.setText(type.getTitle());
                // The tag carries the whole entry, so recharge reads id and type back from the
                // checked button.
                button.setTag(type);
                payTypes.addView(button);
            }
        });
    }

    private void recharge() {
        String money = amount.getText().toString().trim();
        // With nothing checked, the group returns -1, and findViewById returns null for it.
        RadioButton checked = findViewById(payTypes.getCheckedRadioButtonId());
        // Only empty or blank input is rejected here. Any other text is sent as typed, after
        // trimming.
        if (TextUtils.isEmpty(money) || checked == null) {
            PromptManager.toastError(getString(R.string.amount_empty));
            return;
        }
        RechargeTypeBean.ListBean type = (RechargeTypeBean.ListBean) checked.getTag();
        // Decided before the request so the reply is parsed and paid the same way. Any type other
        // than "alipay" takes the WeChat path.
        boolean alipay = "alipay".equals(type.getType());
        // The reply is parsed into AliPayBean or WxPayBean before ScreenLoader sees it. Both
        // extend BaseResponse, so the error check still runs.
        ScreenLoader.load(this, BalanceScoreApi.memberRecharge(type.getId(), type.getType(), money, "")
                        .map(raw -> gson.fromJson(raw, alipay ? AliPayBean.class : WxPayBean.class)),
                bean -> {
                    if (alipay) {
                        // The cast holds because the map above chose the class from the same
                        // alipay flag.
                        PayUtils.aliPay(this, (AliPayBean) bean, this);
                    } else {
                        PayUtils.wxPay(this, (WxPayBean) bean);
                    }
                });
    }

    @Override
    public void paySuccess(AliPayResult result) {
        PromptManager.toastInfo(getString(R.string.pay_success));
    }

    @Override
    public void payFailed(AliPayResult result) {
        // The Alipay status fills the placeholder in the failed-payment text, so the user sees the
        // raw code.
        PromptManager.toastError(getString(R.string.pay_failed, result.getResultStatus()));
    }

    /**
     * MAIN mode delivers the event on the main thread, so the toast is shown there whichever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        if (event.isSuccess()) {
            PromptManager.toastInfo(getString(R.string.pay_success));
        } else {
            PromptManager.toastError(getString(R.string.pay_failed, event.getErrStr()));
        }
    }

    @Override
    protected void onDestroy() {
        // Without this call, the bus would keep a reference to this activity after it is destroyed
        // and keep delivering WeChat pay events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
