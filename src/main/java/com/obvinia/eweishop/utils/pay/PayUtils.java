/*
 * Starts the two payment flows. aliPay runs the Alipay SDK's blocking payV2 call on a new
 * background thread and hands the parsed result to a listener on the main thread. wxPay copies the
 * server-supplied order fields into a WeChat PayReq and sends it. wxPay returns nothing: its
 * outcome comes back later through a WXPayEntryActivity's onResp, which posts a WxPayEvent.
 */
package com.obvinia.eweishop.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.obvinia.eweishop.bean.pay.AliPayBean;
import com.obvinia.eweishop.bean.pay.AliPayResult;
import com.obvinia.eweishop.bean.pay.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    public static void aliPay(Activity activity, AliPayBean aliPayBean, final OnAliPayResultListener onAliPayResultListener) {
        final String aliPayStr = aliPayBean.getPay_alipay();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // payV2 blocks until the Alipay payment UI returns, so it must run off the main
                // thread, as it does here.
                Map<String, String> result = payTask.payV2(aliPayStr, true);
                AliPayResult aliPayResult = new AliPayResult(result);
                // Only status "9000" counts as success; every other status goes to payFailed. Both
                // callbacks are posted to the main looper, so listeners may update views directly.
                if ("9000".equals(aliPayResult.getResultStatus())) {
                    new Handler(Looper.getMainLooper()).post(() -> onAliPayResultListener.paySuccess(aliPayResult));
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> onAliPayResultListener.payFailed(aliPayResult));
                }
            }
        };
        Thread aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }

    /**
     * Callback pair for aliPay; each call reaches one of the two methods, always on the main
     * thread.
     */
    public interface OnAliPayResultListener {
        void paySuccess(AliPayResult result);

        void payFailed(AliPayResult result);
    }

    /**
     * Sending the request is the whole job; the payment result is not known when this method
     * returns.
     */
    public static void wxPay(Context context, WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        // The app is registered under the same id that WXPayEntryActivity uses when it creates its
        // IWXAPI.
        api.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        WxPayBean.PayWechatBean payWechat = wxPayBean.getPay_wechat();
        request.appId = payWechat.getAppid();
        request.partnerId = payWechat.getPartnerid();
        request.prepayId = payWechat.getPrepayid();
        request.packageValue = payWechat.getPackageX();
        request.nonceStr = payWechat.getNoncestr();
        // String.valueOf converts the bean's timestamp into the string field that PayReq carries.
        request.timeStamp = String.valueOf(payWechat.getTimestamp());
        request.sign = payWechat.getSign();
        api.sendReq(request);
    }
}
