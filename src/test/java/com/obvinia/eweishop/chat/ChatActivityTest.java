/*
 * Drives ChatActivity under Robolectric. One test starts it through its start helper and checks
 * the page URL and headers given to the embedded WebView. The other calls the page's app bridge to
 * pick an image, then checks that the image reaches the page as Base64 along with its extension.
 */
package com.obvinia.eweishop.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvinia.eweishop.R;
import com.obvinia.eweishop.utils.SpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The layout holds a container whose first child is the WebView, so its shadow is reached
     * through getChildAt(0).
     */
    private static ShadowWebView web(Activity chat) {
        ViewGroup x5 = chat.findViewById(R.id.chat_web);
        return shadowOf((WebView) x5.getChildAt(0));
    }

    @Test
    public void opensForGoodsWithTheHeaders() {
        SpManager.setSessionId("s1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.start(from, ChatActivity.TYPE_GOODS, "12");
        // The intent built by start is replayed into a new ChatActivity, so the extras go through
        // the real launch path.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ShadowWebView web = web(Robolectric.buildActivity(ChatActivity.class, intent).setup().get());
        assertEquals("https://shop.example/shop/wap/q7kmnzewz0rp-FQQf#/chat/index?from=goods&goods_id=12", web.getLastLoadedUrl());
        assertEquals("s1", web.getLastAdditionalHttpHeaders().get("session-id"));
        assertEquals("app", web.getLastAdditionalHttpHeaders().get("client-type"));
        assertEquals("1", web.getLastAdditionalHttpHeaders().get("shop-id"));
    }

    @Test
    public void bridgePicksAnImageAndHandsItToThePage() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Object app = web(chat).getJavascriptInterface("app");
        Method callNativeImage = app.getClass().getMethod("callNativeImage");
        // setAccessible lets the call work even when the bridge class itself is not public.
        callNativeImage.setAccessible(true);
        callNativeImage.invoke(app);

        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        assertEquals("image/*", picker.intent.getType());
        File image = new File(chat.getCacheDir(), "picked.png");
        // The bytes 1, 2, 3 encode in Base64 to AQID, which the expected script string contains.
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result comes back with the picker's own request code, and its data URI points at the
        // file just written.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("javascript:callJsImage('AQID','png')", web(chat).getLastEvaluatedJavascript());
    }
}
