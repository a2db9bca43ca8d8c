/*
 * Starts the app against a local mock server and checks that startup asks the server for a session
 * id without sending one, then stores the id it gets back.
 */
package com.obvinia.eweishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.obvinia.eweishop.utils.SpManager;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartApp.class)
public class StartTest {
    /**
     * Static because the application is created before the test instance, and StartApp reads it in
     * onCreate.
     */
    static final MockWebServer SERVER = new MockWebServer();

    /** The app as the host starts it, its client pointed at the local server. */
    public static class StartApp extends App {
        @Override
        public void onCreate() {
            // The reply and client are set before super.onCreate, as the startup request must
            // reach this server and find a reply waiting.
            SERVER.enqueue(new MockResponse().setBody("{\"error\":0,\"session_id\":\"fetched\"}"));
            OkGo.getInstance().setOkHttpClient(ShopServer.reroute(SERVER.url("/")));
            super.onCreate();
        }
    }

    @Test
    public void startFetchesASessionIdAndKeepsIt() throws Exception {
        ARouter.getInstance();
        RecordedRequest request = SERVER.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/shop/client/member/get-sessionid", request.getRequestUrl().encodedPath());
        assertNull(request.getHeader("session-id"));
        // The id is stored only after the reply reaches the main looper, so the loop idles it up
        // to 200 times, 10 ms apart, about two seconds in all.
        for (int i = 0; i < 200 && SpManager.getSessionId() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("fetched", SpManager.getSessionId());
    }
}
