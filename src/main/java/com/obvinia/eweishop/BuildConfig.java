package com.obvinia.eweishop;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.obvinia.demo";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "es_demo";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean IS_DEBUG = false;
    public static final String CHAT_PATH_CODE = "q7kmnzewz0rp-FQQf#";
    public static final String HTTP_TEST = "https://mall.example/";
    public static final String SHOP_ID = "1";
    public static final String WX_APPID = "YOUR_WX_APP_ID";
}
