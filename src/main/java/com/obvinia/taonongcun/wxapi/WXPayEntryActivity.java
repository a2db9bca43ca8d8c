/*
 * Relays WeChat payment results for this package. The SDK delivers them to an activity named
 * WXPayEntryActivity in a wxapi package. The body matches the other copies: onCreate hands the
 * intent to the SDK, and onResp turns the pay response into a WxPayEvent or a toast.
 */
package com.obvinia.taonongcun.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obvinia.eweishop.event.WxPayEvent;
import com.obvinia.eweishop.utils.PromptManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This app id must match the one PayUtils.wxPay registers before it sends the request.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.handleIntent(getIntent(), this);
    }

    /**
     * Requests that WeChat starts are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. An error and success post a WxPayEvent carrying errStr;
        // a cancel shows a toast and posts nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than these three fall through: no event is posted, no toast appears and
            // the activity stays open.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(new WxPayEvent(false, baseResp.errStr));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PromptManager.toastError("已取消支付");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // The success flag, not errStr, tells receivers which outcome this is.
                    EventBus.getDefault().post(new WxPayEvent(true, baseResp.errStr));
                    finish();
                    break;
            }
        }

    }
}
