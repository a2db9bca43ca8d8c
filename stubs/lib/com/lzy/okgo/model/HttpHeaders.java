// Stand-in for OkGo's header set: names in the order they were put, a later put replacing an earlier one.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null key or value is stored here, whereas OkGo's HttpHeaders.put skips it.
        headers.put(key, value);
    }

    public String get(String key) {
        return headers.get(key);
    }

    public Set<String> getNames() {
        return headers.keySet();
    }
}
