package com.obvinia.baixiaoji.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obvinia.eweishop.Config;
import com.obvinia.eweishop.event.WxPayEvent;
import com.obvinia.eweishop.utils.PromptManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * @info 微信支付回调页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * WeChat returns the pay result by launching this activity. The SDK looks it up as
     * <applicationId>.wxapi.WXPayEntryActivity, so this copy serves the baixiaoji package.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag makes the SDK check the calling app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Config.WxConfig.APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // 5 is the SDK's pay-response type. Other response types are ignored.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                // 0 is success and -1 a general error. Both post a WxPayEvent carrying errStr
                // before closing.
                case 0:
                    EventBus.getDefault().post(new WxPayEvent(true, resp.errStr));
                    finish();
                    break;
                case -1:
                    EventBus.getDefault().post(new WxPayEvent(false, resp.errStr));
                    finish();
                    break;
                // -2 is a user cancel. It shows only a toast and posts no WxPayEvent, so
                // subscribers are not told of a cancel.
                case -2:
                    PromptManager.toastError("已取消支付");
                    finish();
                    break;
            }
        }
    }
}
