// Stand-in for OkGo's HTTP methods: the two this program uses.
package com.lzy.okgo.model;

public enum HttpMethod {
    /**
     * OkGo's HttpMethod also has PUT, DELETE, HEAD, PATCH, OPTIONS and TRACE.
     */
    GET, POST
}
