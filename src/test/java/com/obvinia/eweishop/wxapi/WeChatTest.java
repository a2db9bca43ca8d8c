/*
 * Checks, under Robolectric, how the WeChat entry activities turn SDK responses into EventBus
 * events or toasts, and that PayUtils.aliPay reports a failed payment on the main thread. The test
 * registers itself on the default EventBus, so its two subscribers collect every WxPayEvent and
 * WXLoginEvent into events in posting order. answer builds an entry activity, hands it a response
 * made by resp and checks that the activity finished. Each test then reads events and the latest
 * toast.
 */
package com.obvinia.eweishop.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.obvinia.demo.wxapi.WXPayEntryActivity;
import com.obvinia.eweishop.bean.pay.AliPayBean;
import com.obvinia.eweishop.bean.pay.AliPayResult;
import com.obvinia.eweishop.event.WXLoginEvent;
import com.obvinia.eweishop.event.WxPayEvent;
import com.obvinia.eweishop.utils.pay.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty list,
     * and indexes follow the order of the answers.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Registering before any answer lets posts made inside onResp reach this instance.
        // Unregistering in tearDown keeps finished instances on the shared default bus from
        // collecting later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPay(WxPayEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLogin(WXLoginEvent event) {
        events.add(event);
    }

    private static <T extends Activity> T answer(Class<T> callback, BaseResp resp) {
        // setup() takes the activity through create, start and resume before it gets the response.
        T activity = Robolectric.buildActivity(callback, new Intent()).setup().get();
        ((com.tencent.mm.opensdk.openapi.IWXAPIEventHandler) activity).onResp(resp);
        // Every response, whatever its code, must make the entry activity finish.
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static BaseResp resp(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        // errStr is "e" plus the code, so -1 gives "e-1", which the pay test expects to find
        // copied into the event.
        resp.errStr = "e" + errCode;
        return resp;
    }

    @Test
    public void payResultPostsAnEventOrShowsTheCancel() {
        answer(WXPayEntryActivity.class, resp(new PayResp(), 0));
        answer(WXPayEntryActivity.class, resp(new PayResp(), -1));
        assertEquals(2, events.size());
        assertTrue(((WxPayEvent) events.get(0)).isSuccess());
        assertFalse(((WxPayEvent) events.get(1)).isSuccess());
        assertEquals("e-1", ((WxPayEvent) events.get(1)).getErrStr());
        // A -2 code (user cancel) posts no event, so the count stays 2 and only the toast shows
        // the result.
        answer(WXPayEntryActivity.class, resp(new PayResp(), -2));
        assertEquals(2, events.size());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginPostsTheCodeOrShowsTheCancel() {
        // resp returns the same object it was given, so the cast back to SendAuth.Resp holds.
        SendAuth.Resp ok = (SendAuth.Resp) resp(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK);
        ok.code = "c1";
        answer(MyWXEntryActivity.class, ok);
        WXLoginEvent event = (WXLoginEvent) events.get(0);
        assertTrue(event.isSuccess());
        assertEquals("c1", event.getCode());
        // A cancelled login shows a toast and posts nothing, so events still holds only the first
        // login event.
        answer(MyWXEntryActivity.class, resp(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
    }

    @Test
    public void shareShowsItsResult() {
        // A share response goes to the same entry activity as a login. It only shows a toast and
        // posts no event.
        answer(MyWXEntryActivity.class, resp(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aliPayReportsTheUnpaidAnswerOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliPayBean bean = new Gson().fromJson("{\"error\":0,\"pay_alipay\":\"app_id=1&biz_content=x&sign=y\"}", AliPayBean.class);
        List<Object> answers = new ArrayList<>();
        // payFailed stores the result and then the thread, so index 0 is the result and index 1
        // the thread. A paySuccess call would put "paid" at index 0, and the AliPayResult cast
        // below would fail.
        PayUtils.aliPay(activity, bean, new PayUtils.OnAliPayResultListener() {
            @Override
            public void paySuccess(AliPayResult result) {
                answers.add("paid");
            }

            @Override
            public void payFailed(AliPayResult result) {
                answers.add(result);
                answers.add(Thread.currentThread());
            }
        });
        // Polls for at most 500 × 20 ms, about 10 s. Idling the main looper runs whatever was
        // posted to it, which is how a result handed to the main thread reaches the listener.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no answer", answers.isEmpty());
        String status = ((AliPayResult) answers.get(0)).getResultStatus();
        // Either status is accepted. The status itself serves as the failure message.
        assertTrue(status, Arrays.asList("4000", "5000").contains(status));
        assertSame(Looper.getMainLooper().getThread(), answers.get(1));
    }
}
