/*
 * Shows the shop's web chat page in a com.tencent.smtt WebView and bridges it to native image
 * picking. start builds the page address and passes it in the intent: a fixed base, an encoded
 * path with a fragment, then from plus either an id or a title. onCreate reads the address back,
 * falling back to a shop_page address titled 首页. It then configures the WebView and loads the page
 * with session-id, client-type and shop-id headers. The page calls the app bridge to open a
 * single-image picker or to close the screen. The picked image returns through onActivityResult
 * with request code 188, is Base64 encoded and is passed with its extension to the page's
 * callJsImage.
 */
package com.obvinia.eweishop.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.utils.SpManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route path matches the fragment route of the page this activity loads.
 */
@Route(path = "/chat/index")
public class ChatActivity extends AppCompatActivity {

    /**
     * Intent extra key that carries the fully built page address from start to onCreate.
     */
    public static final String PARAM_URL = "param_url";
    /**
     * Selectors for start: goods and order send their id, and any other value, TYPE_OTHER
     * included, falls to the shop_page branch.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_OTHER = 3;

    private WebView webView;

    /**
     * title is varargs so goods and order callers can leave it out; only its first element is
     * read, and only in the shop_page branch.
     */
    public static void start(Context context, int type, String id, String... title) {
        Intent intent = new Intent(context, ChatActivity.class);
        Uri parseUri = Uri.parse("https://shop.example/");
        String titleNew = "";
        // appendEncodedPath keeps the # as a raw character, so in the final string the query
        // parameters added below come after #/chat/index.
        Uri.Builder builder = Uri.withAppendedPath(parseUri, "")
                .buildUpon()
                .appendEncodedPath("shop/wap/q7kmnzewz0rp-FQQf#/chat/index");
        if (type == TYPE_GOODS) {
            builder.appendQueryParameter("from", "goods")
                    .appendQueryParameter("goods_id", id);
        } else if (type == TYPE_ORDER) {
            builder.appendQueryParameter("from", "order")
                    .appendQueryParameter("order_id", id);
        } else {
            // Without a title the parameter is still sent, with an empty value.
            if (title != null && title.length > 0) {
                titleNew = title[0];
            }
            builder.appendQueryParameter("from", "shop_page")
                    .appendQueryParameter("title", titleNew);
        }
        // For TYPE_ORDER with id 9 the extra ends in #/chat/index?from=order&order_id=9.
        intent.putExtra(PARAM_URL, builder.build().toString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String webUrl = getIntent().getStringExtra(PARAM_URL);
        // Used when the extra is missing or empty; it builds the same shop_page form that start
        // uses, with a fixed title.
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = Uri.withAppendedPath(Uri.parse("https://shop.example/"), "")
                    .buildUpon()
                    .appendEncodedPath("shop/wap/q7kmnzewz0rp-FQQf#/chat/index")
                    .appendQueryParameter("from", "shop_page")
                    .appendQueryParameter("title", "首页")
                    .build()
                    .toString();
        }
        Log.d("ChatActivity", "web url = " + webUrl);

        setContentView(R.layout.activity_chat_web);

        webView = findViewById(R.id.chat_web);
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        // Refresh would reload the page, but the gesture is switched off on the next line, so it
        // does nothing unless the layout is enabled again.
        refreshLayout.setOnRefreshListener(() -> webView.reload());
        refreshLayout.setEnabled(false);
        // Settings and the bridge are installed before loadUrl, so the first load already has
        // JavaScript and the app object.
        setWebView();
        Map<String, String> header = new HashMap<>();
        // The session id is read once, when the activity is created, and these headers are
        // attached to this load call.
        header.put("session-id", SpManager.getSessionId());
        header.put("client-type", "app");
        header.put("shop-id", "1");
        webView.loadUrl(webUrl, header);
    }

    private void setWebView() {
        // Both interception overloads return null, so no request is replaced; the Lollipop
        // overload forwards to the string one, which keeps the handling in one place.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView web, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                return shouldInterceptRequest(web, requestUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView web, String url) {
                return null;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webView, String origin, String message, JsResult jsResult) {
                return super.onJsAlert(webView, origin, message, jsResult);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page, for the app bridge and for evaluateJavascript in
        // callJsImg.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        addWebViewInterface();
    }

    private void addWebViewInterface() {
        // Exposed to page scripts under the name app: callNativeImage opens the picker and
        // callBackward finishes this activity.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callNativeImage() {
                selectPic();
            }

            @JavascriptInterface
            public void callBackward() {
                finish();
            }
        }, "app");
    }

    /**
     * Both values are placed inside single-quoted JavaScript literals; the result callback ignores
     * what the script returns.
     */
    private void callJsImg(String base64, String ext) {
        webView.evaluateJavascript("javascript:callJsImage('" + base64 + "','" + ext + "')", s -> {

        });
    }

    /**
     * Returns the text after the last dot, or null when there is no dot: /a/b.photo.jpg gives jpg.
     */
    private String getExt(String path){
        int splitIndex = path.lastIndexOf(".");
        if(splitIndex == -1){
            return null;
        }

        return path.substring(splitIndex + 1);
    }

    public void handImageSelect(List<LocalMedia> result) {
        // Only the first selection is used, through its compressed path, because the picker is
        // opened with compress(true).
        String imagePath = result.get(0).getCompressPath();
        try {
            String ext = getExt(imagePath);
            byte[] bytes = ConvertUtils.inputStream2Bytes(new FileInputStream(imagePath));
            // NO_CLOSE does not turn off line wrapping, so the next line strips the CR and LF
            // characters the default encoding inserts before the text is put into the script.
            String base64 = Base64.encodeToString(bytes, Base64.NO_CLOSE);
            base64 = base64.replaceAll("\r|\n", "");
            callJsImg(base64, ext);
            Log.e("base64","handImageSelect: " + base64);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request code 188 must match the check in onActivityResult, or the picked image is never
     * delivered.
     */
    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_ylink_style)//主题样式设置
                .selectionMode(1)// 单选
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropFrame(false)// 是否显示裁剪矩形
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A null or empty list is skipped so that handImageSelect can safely read the first
            // element.
            if (selectList != null && selectList.size() > 0) {
                handImageSelect(selectList);
            }
        }
    }
}
