/*
 * Every screen's request goes through the full request overload, which wraps an OkGo call as an
 * Observable that emits the parsed bean. The shorter overloads pass an empty parameter map and
 * empty extra headers.
 */
package com.obvinia.eweishop.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.Request;
import com.lzy.okrx2.adapter.ObservableBody;
import com.obvinia.eweishop.Config;
import com.obvinia.eweishop.utils.SpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the shop server's requests: the shop-id, client-type and (while one is kept) session-id
 * headers, then the caller's; the params without null values; the reply parsed into the bean.
 */
public class RxUtils {
    private static final Gson GSON = new Gson();

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz) {
        return request(method, url, clazz, new HashMap<>());
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz, Map<String, String> params) {
        return request(method, url, clazz, params, new HttpHeaders());
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz, Map<String, String> params,
                                            HttpHeaders headers) {
        HttpHeaders common = new HttpHeaders();
        common.put("shop-id", Config.ApiConfig.SHOPID);
        common.put("client-type", "app");
        // The id is read when request is called, not when the Observable is subscribed. An
        // Observable built before App stores the id goes without it even if subscribed later.
        String sessionId = SpManager.getSessionId();
        if (sessionId != null) {
            common.put("session-id", sessionId);
        }
        // The params are copied so the caller's map is left unchanged. For example, {page=1,
        // keyword=null} is sent as just page=1.
        Map<String, String> sent = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                sent.put(param.getKey(), param.getValue());
            }
        }
        // Any method other than GET, such as PUT, is sent as POST.
        Request<String, ?> request = method == HttpMethod.GET ? OkGo.<String>get(url) : OkGo.<String>post(url);
        // The caller's headers are applied after the common ones, so a caller header with the same
        // name, such as shop-id, replaces the common value. A body that isn't valid JSON makes
        // fromJson throw, and the subscriber receives that as an error.
        return request.params(sent)
                .headers(common)
                .headers(headers)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>())
                .map(body -> GSON.fromJson(body, clazz));
    }
}
