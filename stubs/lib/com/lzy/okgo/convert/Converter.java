// Stand-in for OkGo's converter: turns an okhttp3 response into the request's result.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Exception;
}
