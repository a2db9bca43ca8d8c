/*
 * Receives the results of WeChat login and share requests. onCreate hands the launching intent to
 * the SDK, which calls back into onResp. A successful login posts a WXLoginEvent carrying the auth
 * code over EventBus to whichever screen is listening. Other login outcomes close the loading
 * dialog, and share outcomes show at most a toast. Each branch that handles a login or share type
 * finishes the activity, so it lives only long enough to relay one response.
 */
package com.obvinia.eweishop.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obvinia.eweishop.event.WXLoginEvent;
import com.obvinia.eweishop.utils.PromptManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、分享回调
 */
public class MyWXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three lines only log the task id and do not affect handling.
        Log.d("BaseActivity", "=============taskId ============ ");
        Log.d("MyWXEntryActivity", "taskId = " + getTaskId());
        Log.d("BaseActivity", "=============taskId ============ ");
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The SDK reads the intent and calls onReq or onResp with this activity as the handler.
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests that WeChat starts are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * A response that is neither a login nor a share result matches no branch, so nothing happens
     * and the activity is not finished.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 微信登录
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // For a denied, cancelled or unknown login error, the loading dialog is closed and no
            // WXLoginEvent is posted. Only a cancel also tells the user.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //拒绝授权
                    PromptManager.closeLoadingDialog();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.d("WxEntryActivity", "resp code=" + code + "; msg=" + baseResp.errStr);
                    // Unlike the failure cases, this branch leaves the loading dialog open, so the
                    // WXLoginEvent receiver is the one that continues.
                    EventBus.getDefault().post(new WXLoginEvent(true, code));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    PromptManager.closeLoadingDialog();
                    PromptManager.toastInfo("已取消微信登录");
                    finish();

                    break;
                // Any other login error code closes the dialog without any message.
                default:
                    PromptManager.closeLoadingDialog();
                    finish();
            }
        }
        // 微信分享
        else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Share results show at most a toast; no event is posted.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    PromptManager.toastInfo("分享成功");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PromptManager.toastInfo("取消分享");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    PromptManager.toastInfo("分享失败");
                    finish();
                    break;
                // Share error codes other than the three above finish without a toast.
                default:
                    finish();
            }
        }
    }
}
