// Stand-in for OkGo's StringConvert: the response body as text.
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(Response response) throws Exception {
        // A null body throws here, whereas OkGo's StringConvert returns null for it.
        return response.body().string();
    }
}
