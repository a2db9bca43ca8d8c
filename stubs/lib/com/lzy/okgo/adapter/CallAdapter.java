// Stand-in for OkGo's call adapter: turns a request into what adapt() returns.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}
