// Stand-in for OkGo's request builder: params, headers, a converter and an adapter, sent through okhttp3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final HttpHeaders headers = new HttpHeaders();
    private final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
    private Converter<T> converter;

    Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        for (String name : headers.getNames()) {
            this.headers.put(name, headers.get(name));
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    protected abstract okhttp3.Request.Builder builder();

    /** Sends the request and converts the body; an HTTP error status is an IOException. */
    public T execute() throws Exception {
        okhttp3.Request.Builder builder = builder();
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            // Any non-2xx status fails here. OkGo's own execute returns the raw okhttp3 Response
            // whatever its status, and runs no converter.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.request().url());
            }
            return converter.convertResponse(response);
        }
    }
}
