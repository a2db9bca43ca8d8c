/*
 * Opens each list-style screen under Robolectric against a MockWebServer and checks the rows it
 * draws and the request it sends; it also covers the account form, the recharge flow and the error
 * toast. open queues one reply, builds and resumes the activity, then idles the main looper so the
 * reply is drawn, and rows reads back the TextView children of the list. Because the io scheduler
 * is replaced by a trampoline, each request runs at once on the calling thread.
 */
package com.obvinia.eweishop.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.event.WxPayEvent;
import com.obvinia.eweishop.module.account.info.AccountInfoActivity;
import com.obvinia.eweishop.module.address.list.AddressListActivity;
import com.obvinia.eweishop.module.goods.GoodsListActivity;
import com.obvinia.eweishop.module.nav.me.balance.detail.BalanceDetailActivity;
import com.obvinia.eweishop.module.nav.me.balance.recharge.BalanceRechargeActivity;
import com.obvinia.eweishop.module.nav.me.score.ScoreActivity;
import com.obvinia.eweishop.module.orders.comment.OrderUserCommentActivity;
import com.obvinia.eweishop.module.orders.orderlist.OrderListActivity;
import com.obvinia.eweishop.module.seckill.SeckillGoodsListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Running io work on the calling thread makes the request finish during setup, which
        // leaves only the main-looper delivery to idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start();
        OkGo.getInstance().setOkHttpClient(ShopServer.reroute(server.url("/")));
    }

    @After
    public void tearDown() throws Exception {
        // Reset so the scheduler swap does not leak into other test classes.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent, String reply) {
        server.enqueue(new MockResponse().setBody(reply));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling delivers the parsed reply on the main thread, where the rows are added.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private <T extends Activity> T open(Class<T> screen, String items) {
        // Wraps the items as a success reply, so [..] becomes {"error":0,"list":[..]}.
        return open(screen, new Intent(), "{\"error\":0,\"list\":" + items + "}");
    }

    private static List<String> rows(Activity activity) {
        LinearLayout list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        // Every child of the list is read as a TextView, so the list must hold only text rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private HttpUrl requestUrl() throws InterruptedException {
        // takeRequest hands requests back in arrival order, so the first call after open gives the
        // screen's load request.
        return server.takeRequest().getRequestUrl();
    }

    @Test
    public void seckillListsItsGoods() throws Exception {
        // Two items give two rows in reply order, and the request goes to the seckill list path.
        Activity screen = open(SeckillGoodsListActivity.class, "[{\"title\":\"A\",\"price\":\"1\"},{\"title\":\"B\",\"price\":\"2\"}]");
        // Rows join title and price with two spaces and a ¥ sign.
        assertEquals(Arrays.asList("A  ¥1", "B  ¥2"), rows(screen));
        assertEquals("/shop/apps/seckill/client/list", requestUrl().encodedPath());
    }

    @Test
    public void goodsListFiltersByItsExtras() throws Exception {
        // Extras named like query parameters become those query values.
        Intent intent = new Intent().putExtra("title", "rice").putExtra("coupon_id", "5");
        Activity screen = open(GoodsListActivity.class, intent,
                "{\"error\":0,\"list\":[{\"title\":\"A\",\"price\":\"1\"},{\"title\":\"B\",\"price\":\"2\"}]}");
        assertEquals(Arrays.asList("A  ¥1", "B  ¥2"), rows(screen));
        HttpUrl url = requestUrl();
        assertEquals("rice", url.queryParameter("title"));
        assertEquals("5", url.queryParameter("coupon_id"));
        // page is 1 though no page extra was given.
        assertEquals("1", url.queryParameter("page"));
    }

    @Test
    public void noneCommentListsTheGoods() {
        Activity screen = open(OrderUserCommentActivity.class, "[{\"title\":\"A\"},{\"title\":\"B\"}]");
        // Comment rows are the title alone.
        assertEquals(Arrays.asList("A", "B"), rows(screen));
    }

    @Test
    public void balanceDetailListsTheBalanceLog() throws Exception {
        Activity screen = open(BalanceDetailActivity.class, "[{\"num\":\"+1\",\"remark\":\"r1\",\"created_at\":\"t1\"},"
                + "{\"num\":\"-2\",\"remark\":\"r2\",\"created_at\":\"t2\"}]");
        assertEquals(Arrays.asList("+1  r1  t1", "-2  r2  t2"), rows(screen));
        // The reply is the same as in the points test; only the type query tells the two screens
        // apart.
        assertEquals("balance", requestUrl().queryParameter("type"));
    }

    @Test
    public void scoreListsThePointsLog() throws Exception {
        Activity screen = open(ScoreActivity.class, "[{\"num\":\"+1\",\"remark\":\"r1\",\"created_at\":\"t1\"},"
                + "{\"num\":\"-2\",\"remark\":\"r2\",\"created_at\":\"t2\"}]");
        assertEquals(Arrays.asList("+1  r1  t1", "-2  r2  t2"), rows(screen));
        assertEquals("credit", requestUrl().queryParameter("type"));
    }

    @Test
    public void addressListListsTheAddresses() {
        Activity screen = open(AddressListActivity.class, "[{\"name\":\"N1\",\"mobile\":\"M1\",\"address\":\"A1\"},"
                + "{\"name\":\"N2\",\"mobile\":\"M2\",\"address\":\"A2\"}]");
        // Address rows join name, mobile and address.
        assertEquals(Arrays.asList("N1  M1  A1", "N2  M2  A2"), rows(screen));
    }

    @Test
    public void orderListAsksForAllOrdersWithoutAStatus() throws Exception {
        Activity screen = open(OrderListActivity.class, "[{\"order_no\":\"O1\",\"status_text\":\"S1\",\"pay_price\":\"1\"},"
                + "{\"order_no\":\"O2\",\"status_text\":\"S2\",\"pay_price\":\"2\"}]");
        assertEquals(Arrays.asList("O1  S1  ¥1", "O2  S2  ¥2"), rows(screen));
        // Without a status extra the query value is the text null.
        assertEquals("null", requestUrl().queryParameter("status"));
    }

    @Test
    public void accountInfoFillsItsFieldsAndSavesThem() throws Exception {
        Activity screen = open(AccountInfoActivity.class, new Intent().putExtra("id", "4"),
                "{\"error\":0,\"nickname\":\"nick\",\"realname\":\"real\",\"sex\":\"1\",\"birthday\":\"1990-01-01\",\"avatar\":\"a.png\"}");
        // The id extra goes into the load request.
        assertEquals("4", requestUrl().queryParameter("id"));
        EditText nickname = screen.findViewById(R.id.nickname);
        assertEquals("nick", nickname.getText().toString());
        assertEquals("1990-01-01", ((EditText) screen.findViewById(R.id.birthday)).getText().toString());
        nickname.setText("new");
        // Queued before the click so that the save request finds its reply.
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"message\":\"saved\"}"));
        screen.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the save request, since the load request was already taken above.
        String form = server.takeRequest().getBody().readUtf8();
        // Sorted because form field order is not fixed; unedited fields go back as loaded, and the
        // edited nickname replaces the old one.
        assertEquals(Arrays.asList("avatar=a.png", "birthday=1990-01-01", "id=4", "nickname=new", "realname=real", "sex=1"),
                sorted(form.split("&")));
        // The toast shows the server's message.
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    private static List<String> sorted(String[] values) {
        // Sorts the array in place and returns a list view over it.
        Arrays.sort(values);
        return Arrays.asList(values);
    }

    @Test
    public void rechargeSendsTheAmountAndTheChosenWayAndReportsWeChatsResult() throws Exception {
        Activity screen = open(BalanceRechargeActivity.class, "[{\"id\":\"1\",\"type\":\"alipay\",\"title\":\"Alipay\"},"
                + "{\"id\":\"2\",\"type\":\"wechat\",\"title\":\"WeChat\"}]");
        RadioGroup ways = screen.findViewById(R.id.pay_types);
        assertEquals("Alipay", ((RadioButton) ways.getChildAt(0)).getText().toString());
        // Checking the second button selects the way with id 2.
        ways.check(ways.getChildAt(1).getId());
        ((EditText) screen.findViewById(R.id.amount)).setText("10");
        // The reply carries payment parameters for the chosen way.
        server.enqueue(new MockResponse().setBody("{\"error\":0,\"pay_wechat\":{\"appid\":\"wx1\",\"package\":\"Sign=WXPay\"}}"));
        screen.findViewById(R.id.recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first request taken is the pay-way list load, so it is discarded.
        server.takeRequest();
        RecordedRequest recharge = server.takeRequest();
        assertEquals("/shop/client/member/recharge/pay", recharge.getRequestUrl().encodedPath());
        // order_id is sent empty; payment_id and type come from the checked way.
        assertEquals(Arrays.asList("amount=10", "order_id=", "payment_id=2", "type=wechat"),
                sorted(recharge.getBody().readUtf8().split("&")));
        // Posting the success event on EventBus makes the screen toast pay_success.
        EventBus.getDefault().post(new WxPayEvent(true, ""));
        assertEquals(screen.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeRefusesAnEmptyAmountBeforeAnyRequest() {
        Activity screen = open(BalanceRechargeActivity.class, "[{\"id\":\"1\",\"type\":\"alipay\",\"title\":\"Alipay\"}]");
        screen.findViewById(R.id.recharge).performClick();
        assertEquals(screen.getString(R.string.amount_empty), ShadowToast.getTextOfLatestToast());
        // A count of 1 means only the pay-way list was requested; the empty amount stopped the
        // recharge call before it went out.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void errorReplyShowsItsMessage() {
        Activity screen = open(AddressListActivity.class, new Intent(), "{\"error\":1,\"message\":\"please log in\"}");
        // A non-zero error shows the reply's message and adds no rows.
        assertEquals("please log in", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen).size());
    }
}
