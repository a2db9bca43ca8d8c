// Stand-in for the device that hosts the app: under Robolectric it starts the Application with
// OkGo's client pointed at the shop server's stand-in, opens each routed screen through ARouter's
// tables, and prints what each screen shows. Run: see the README's start command.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.obvinia.eweishop.App;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HostApp.class)
public class AppHost {
    private static final String[] PATHS = {"/chat/index", "/pages/goods/list/index", "/pages/goods/nocomment/index",
            "/pages/member/balance/index", "/pages/member/credit/index", "/pages/member/edit/index",
            "/pages/member/payment/index", "/pages/member/seckill/index", "/pages/order/address/list",
            "/pages/order/list/index"};

    public static class HostApp extends App {
        @Override
        public void onCreate() {
            try {
                ShopServer server = new ShopServer(new File(System.getProperty("shop.data", "stubs/data")));
                OkGo.getInstance().setOkHttpClient(ShopServer.reroute(server.start()));
                registerRouteTables();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    /**
     * On a device ARouter's scan finds the route tables in the app's dex files; here there are
     * none, so they are registered by name, as the arouter-register plugin's code would.
     */
    static void registerRouteTables() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes." + table);
        }
    }

    @Test
    public void run() throws Exception {
        settle();
        for (String path : PATHS) {
            ARouter.getInstance().build(path).navigation();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            System.out.println("== " + path + " (" + screen.getClass().getSimpleName() + ")");
            print(screen.getWindow().getDecorView());
        }
    }

    /** Lets the screen's request come back and the main thread deliver it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("   web page " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
