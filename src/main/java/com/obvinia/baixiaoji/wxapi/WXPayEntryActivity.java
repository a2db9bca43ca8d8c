package com.obvinia.baixiaoji.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obvinia.eweishop.Config;
import com.obvinia.eweishop.event.WxPayEvent;
import com.obvinia.eweishop.utils.PromptManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

        // Only pay responses are handled; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // Success and a general error both post a WxPayEvent carrying errStr before
                // closing.
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new WxPayEvent(true, resp.errStr));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(new WxPayEvent(false, resp.errStr));
                    finish();
                    break;
                // A user cancel shows only a toast and posts no WxPayEvent, so
                // subscribers are not told of a cancel.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PromptManager.toastError("已取消支付");
                    finish();
                    break;
            }
        }
    }
}
