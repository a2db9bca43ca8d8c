/*
 * Holds the shop client's fixed settings: server endpoint URLs, the WeChat app id, chat socket
 * settings, and the string and number codes for order states, order and dispatch types, login
 * modes, coupons, distribution levels and app styles. Host, shop id, chat path code and WeChat id
 * all come from BuildConfig, so a different BuildConfig moves every endpoint and id together.
 * Nearly every member is a constant in a nested interface; AppCache holds the one mutable value.
 * getVerifyImgUrl, the only method, joins ApiConfig values with the session id from SpManager at
 * call time.
 */
package com.obvinia.eweishop;

import com.obvinia.eweishop.utils.SpManager;

public class Config {


    /**
     * Fields declared in an interface are implicitly public, static and final, so the explicit
     * modifiers here change nothing; every entry is an immutable string.
     */
    public interface ApiConfig {
        /**
         * BuildConfig.HTTP_TEST is a string literal, so SERVER_HOST and each URL below built from
         * it are compile-time constants; Java copies their values into the classes that use them,
         * so a host change only reaches classes that are recompiled.
         */
        public static final String SERVER_HOST = BuildConfig.HTTP_TEST;
        /**
         * Shop id as text taken from BuildConfig; getVerifyImgUrl sends it as the shop-id query
         * value. It is separate from ChatConfig.SHOP_ID, so changing one leaves the other
         * untouched.
         */
        public static final String SHOPID = BuildConfig.SHOP_ID;
        /**
         * A path relative to the server root with no SERVER_HOST prefix, so whoever uses it must
         * add the host; it embeds BuildConfig.CHAT_PATH_CODE unchanged.
         */
        public static final String WEB_CHAT = "shop/wap/" + BuildConfig.CHAT_PATH_CODE + "/chat/index";

        /**
         * SERVER_HOST ends in a slash, so these paths are appended without one; for example
         * GET_TOKEN is the host followed directly by shop/client/member/get-token.
         */
        public static final String GET_TOKEN = SERVER_HOST + "shop/client/member/get-token";
        public static final String POST_CHECK_TOKEN = SERVER_HOST + "shop/client/app/check-checkLogin";
        public static final String GET_SESSION = SERVER_HOST + "shop/client/member/get-sessionid";
        public static final String POST_CHECK_LOGIN = SERVER_HOST + "shop/client/check-login";
        public static final String GET_SHOP_SET = SERVER_HOST + "shop/client/get-shop-set";
        public static final String GET_APP_INDEX = SERVER_HOST + "shop/client/index";
        public static final String GROUP_GOODS_LIST_GET = SERVER_HOST + "shop/apps/groups/client/list";
        public static final String ITEM_DETAIL_GET = SERVER_HOST + "shop/client/goods/details";
        public static final String ITEM_DETAIL_SKU_GET = SERVER_HOST + "/shop/client/goods/option";
        public static final String ITEM_COMMENT_LIST_GET = SERVER_HOST + "shop/client/goods/details/get-comment-list";
        public static final String ITEM_COMMENT_DETAIL_GET = SERVER_HOST + "shop/client/goods/details/get-comment-details";
        public static final String GET_COUNPON = SERVER_HOST + "shop/client/member/coupon/get";
        public static final String GET_RECHARGE_TYPE = SERVER_HOST + "shop/client/member/recharge";
        public static final String GET_MESSAGE_LIST = SERVER_HOST + "shop/apps/customer/client/get-messages";
        public static final String GET_CUSTOMER_INIT = SERVER_HOST + "shop/apps/customer/client/init";
        public static final String GET_CUSTOMER_LIST = SERVER_HOST + "shop/apps/customer/client/get-customer-list";
        public static final String GET_MEMBER = SERVER_HOST + "shop/client/member/center";
        public static final String GET_APP_TEMPLATE = SERVER_HOST + "shop/apps/decorate/client/template/get";
        public static final String GET_APP_TEMPLATE_PAGE = SERVER_HOST + "shop/apps/decorate/client/template/page/get";
        public static final String GET_WX_MOMENT_LIST = SERVER_HOST + "shop/apps/moments/client/list";
        public static final String GET_WX_CIRCLE_ASSETS = SERVER_HOST + "shop/apps/moments/client/get";
        public static final String CATEGROY_INDEX_GET = SERVER_HOST + "shop/client/goods/category/list";
        public static final String GROUP_GOODS_DETAIL_GET = SERVER_HOST + "shop/apps/groups/client/goods/details";
        public static final String GROUP_LIST_OF_GOODS = SERVER_HOST + "shop/apps/groups/client/team/list";
        public static final String ORDER_CREATE_POST = SERVER_HOST + "shop/client/order/create";
        public static final String GROUP_ORDER_DETAIL_GET = SERVER_HOST + "shop/apps/groups/client/team";
        public static final String ORDER_USER_COMMENT_LIST_GET = SERVER_HOST + "shop/client/member/center/comment-list";
        public static final String ORDER_USER_COMMENT_WRITE_POST = SERVER_HOST + "shop/client/order/comment";
        public static final String ORDER_COMMENT_LIST_GET = SERVER_HOST + "shop/client/order/comment-list";
        public static final String ORDER_USER_COMMENT_LIST_POST = SERVER_HOST + "/shop/client/order/none-evaluate";
        public static final String ORDER_REFUND_LIST = SERVER_HOST + "shop/client/order/refund/list";
        public static final String GET_DIS_ORDER_DETAIL = SERVER_HOST + "shop/apps/commission/client/order/detail";
        public static final String ORDER_PAY_POST = SERVER_HOST + "shop/client/order/pay";
        public static final String GET_GOODS_LIST = SERVER_HOST + "shop/client/goods/list";
        public static final String POST_CHECK_CODE = SERVER_HOST + "shop/client/member/check-code";
        public static final String POST_GET_CODE = SERVER_HOST + "shop/client/member/send";
        public static final String POST_REGISTER = SERVER_HOST + "shop/client/member/register";
        public static final String POST_FORGET_PWD = SERVER_HOST + "shop/client/member/forget";
        public static final String POST_LOGIN = SERVER_HOST + "shop/client/member/login";
        public static final String POST_BIND_OR_CREATE = SERVER_HOST + "shop/client/member/bind-or-create";
        public static final String POST_CHANGE_PWD = SERVER_HOST + "shop/client/member/change-password";
        public static final String GET_BALANCE_SCORE = SERVER_HOST + "shop/client/member/finance-log/list";
        public static final String GET_FOOTPRINT = SERVER_HOST + "shop/client/member/footprint";
        public static final String POST_FOOTPRINT_CLEAN = SERVER_HOST + "shop/client/member/footprint/delete-all";
        public static final String POST_FOOTPRINT_DELETE = SERVER_HOST + "shop/client/member/footprint/delete";
        public static final String ADDRESS_LIST_GET = SERVER_HOST + "shop/client/member/center/address-list";
        public static final String ADDRESS_DELETE_POST = SERVER_HOST + "shop/client/member/center/address-del";
        public static final String ADDRESS_DETAIL_GET = SERVER_HOST + "/shop/client/member/center/save-address";

        public static final String ADDRESS_SAVEORMODIFY_POST = SERVER_HOST + "shop/client/member/center/save-address";

        public static final String GET_CHANGE_MOBILE = SERVER_HOST + "shop/client/member/change-mobile";
        public static final String GET_ACCOUNT_INFO = SERVER_HOST + "shop/client/member/information/edit";
        public static final String POST_UNBIND_WECHAT = SERVER_HOST + "shop/client/member/information/unbind";
        public static final String GET_PAY_TYPE = SERVER_HOST + "shop/client/order/pay/list";
        public static final String GET_ORDER_LIST = SERVER_HOST + "shop/client/order/list";
        public static final String POST_ORDER_DELETE = SERVER_HOST + "shop/client/order/delete";
        public static final String POST_ORDER_CANCEL = SERVER_HOST + "shop/client/order/close";
        public static final String POST_ORDER_CONFIRM = SERVER_HOST + "shop/client/order/receive";
        public static final String ORDER_REFUND = SERVER_HOST + "shop/client/order/refund/apply";
        public static final String ACTIVITY_REWARDS = SERVER_HOST + "shop/client/activity/reward-message";
        public static final String GET_FORWARD_DETAILS = SERVER_HOST + "shop/apps/commission/client/apply/detail";
        /**
         * Unlike the other entries this one ends in a slash, so any segment a caller appends goes
         * straight after it with no separator of its own.
         */
        public static final String UTILITY_EXPRESS_GET = SERVER_HOST + "utility/express/";
        public static final String GET_WITHDRAW_INFO = SERVER_HOST + "shop/apps/commission/client/withdraw/get";
        public static final String POST_WITHDRAW = SERVER_HOST + "shop/apps/commission/client/withdraw/submit";
        public static final String GET_WAIT_RECORDED = SERVER_HOST + "shop/apps/commission/client/accountopen/list";
        public static final String WAITRECORDED_DETAIL_GET = SERVER_HOST + "shop/apps/commission/client/accountopen/detail";
        public static final String GET_SEARCH_LIST = SERVER_HOST + "shop/client/goods/search-record";
        public static final String POST_SEARCH_CLEAR = SERVER_HOST + "shop/client/goods/search-record/delete";
        public static final String GET_DIS_ORDER = SERVER_HOST + "shop/apps/commission/client/order/list";
        public static final String REFUND_RECEIVER_POST = SERVER_HOST + "shop/client/order/refund/receive";
        public static final String REFUND_SEND_POST = SERVER_HOST + "shop/client/order/refund/send";
        public static final String ORDER_REFUND_RESUBMIT = SERVER_HOST + "shop/client/order/refund/reapply";
        public static final String ORDER_REFUND_DETAIL = SERVER_HOST + "shop/client/order/refund/one";
        public static final String ORDER_REFUND_CALCEL_DETAIL_POST = SERVER_HOST + "shop/client/order/refund/cancel";
        public static final String GET_SECKILL_LIST = SERVER_HOST + "shop/apps/seckill/client/list";
        public static final String GET_COUNPON_RECEIVE_DETAIL = SERVER_HOST + "shop/client/member/coupon/get-details";
        public static final String GET_COUNPON_DETAIL = SERVER_HOST + "shop/client/member/coupon/detail";
        public static final String GET_COUNPON_LIST = SERVER_HOST + "shop/client/member/coupon/list";
        public static final String POST_CHANGE_TOTAL = SERVER_HOST + "shop/client/cart/change-total";
        public static final String GET_RECHARGE_COUPON = SERVER_HOST + "shop/client/member/recharge/do";
        public static final String POST_MEMBER_RECHARGE = SERVER_HOST + "shop/client/member/recharge/pay";
        public static final String GET_DISTRIBUTION_INDEX = SERVER_HOST + "shop/apps/commission/client/index";
        public static final String GET_COMMISSION_FORM = SERVER_HOST + "shop/apps/form/client/commission/get";
        public static final String GET_DISTRIBUTION = SERVER_HOST + "shop/apps/commission/client/register";
        public static final String POST_COMMISSION_FORM_SUBMIT = SERVER_HOST + "shop/apps/form/client/commission/submit";
        public static final String GET_GOODS_POSTER = SERVER_HOST + "shop/apps/poster/client/goods";
        public static final String GET_DISTRIBUTION_POSTER = SERVER_HOST + "shop/apps/poster/client/commission";
        public static final String GET_DISTRIBUTION_WORDS = SERVER_HOST + "shop/apps/commission/client/custom-style";
        public static final String GET_BANKLIST = SERVER_HOST + "shop/apps/commission/client/withdraw/bank-list";
        public static final String POST_CART_SELECT = SERVER_HOST + "shop/client/cart/select";
        public static final String GET_DISTRI_LEVEL_LIST = SERVER_HOST + "shop/apps/commission/client/index/get-info";
        public static final String GET_DISTRI_LEVEL_INFO = SERVER_HOST + "shop/apps/commission/client/index/get-level-info";
        public static final String GET_FORWARD_DETAILED = SERVER_HOST + "shop/apps/commission/client/apply/list";
        public static final String GET_DISTRIBUTION_TEAM = SERVER_HOST + "shop/apps/commission/client/team/list";
        public static final String POST_CART_DELETE = SERVER_HOST + "/shop/client/cart/delete";
        public static final String GET_AGREEMENT = SERVER_HOST + "shop/client/member/get-agreement";
        public static final String GET_COMMISSION_RANK = SERVER_HOST + "shop/apps/commission/client/rank";
        public static final String GET_COMMISSION_TOTAL = SERVER_HOST + "shop/apps/commission/client/statistics";
        public static final String GET_CART_LIST = SERVER_HOST + "shop/client/cart/list";
        public static final String GET_MOBILE_INFO = SERVER_HOST + "shop/client/member/get-account-info";
        public static final String POST_ITEM_FORM_SUBMIT = SERVER_HOST + "shop/apps/form/client/goods/submit";
        public static final String POST_INDEX_FORM_SUBMIT = SERVER_HOST + "shop/apps/decorate/client/template/form/submit";
        public static final String GET_LOGIN_TYPE = SERVER_HOST + "shop/client/app/get-info";
        public static final String GET_WX_USER_INFO = SERVER_HOST + "shop/client/app/get-user-info";
        /**
         * These two are absolute URLs on WeChat's open API and do not use SERVER_HOST, so changing
         * the shop host leaves them unchanged.
         */
        public static final String WX_LOGIN_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
        public static final String WX_LOGIN_GET_INFO = "https://api.weixin.qq.com/sns/userinfo";
        public static final String COMM_UPLOAD = SERVER_HOST + "utility/attachment/mobile/upload";
        public static final String GROUP_GOODS_SKU = SERVER_HOST + "shop/apps/groups/client/goods/get-option";
        public static final String ORDER_CONFIRM_GET = SERVER_HOST + "shop/client/order/create/confirm";
        public static final String GROUP_ORDER_CONFIRM_POST = SERVER_HOST + "shop/apps/groups/client/order/confirm";
        public static final String ORDER_CONFIRM_STORE_LIST = SERVER_HOST + "shop/client/order/create/store-list";
        public static final String ORDER_PAY_FINISH = SERVER_HOST + "shop/client/order/pay/finish";
        public static final String ORDER_PAY_RESULT_GOODSRECOMMEND_POST = SERVER_HOST + "shop/client/goods/details/get-similarity-goods";
        public static final String CHECK_UPDATE = SERVER_HOST + "shop/client/app-version/android";
        public static final String POST_LOGOUT = SERVER_HOST + "shop/client/member/out-login";
        public static final String BALANCE_WITHDRAW = SERVER_HOST + "shop/client/member/withdraw/submit";
        public static final String BALANCE_WITHDRAW_HISTORY = SERVER_HOST + "shop/client/member/withdraw/list";
        public static final String BALANCE_WITHDRAW_SETTING = SERVER_HOST + "shop/client/member/withdraw/get";
        /**
         * Holds the same path as POST_CHANGE_TOTAL; the two are separate constants, so editing one
         * does not change the other.
         */
        public static final String CART_ADD_POST = SERVER_HOST + "shop/client/cart/change-total";
        public static final String CART_COUNT_GET = SERVER_HOST + "shop/client/cart/get-count";
        public static final String GET_LOGISTIC_DETAIL = SERVER_HOST + "shop/client/order/package-express";
        public static final String GET_LOGISTIC_LIST = SERVER_HOST + "shop/client/order/express";
        public static final String GET_ORDER_DETAIL = SERVER_HOST + "shop/client/order/detail";

    }


    /**
     * A fixed true that is set apart from BuildConfig.DEBUG and BuildConfig.IS_DEBUG, both false
     * here, so changing the build type does not change it.
     */
    public interface AppConfig {
        boolean isDebug = true;
    }

    /**
     * A static class, not an interface, so its field can be reassigned at run time.
     */
    public static class AppCache {
        /**
         * Not final: one process-wide value that any code can change, with no synchronization. It
         * is set back to -10 whenever the process restarts, because nothing here saves it.
         */
        public static int DISTRI_STATUS = -10;
    }

    /**
     * Settings for the chat socket; the URI strings are relative paths, and the code that uses
     * them combines them with the socket connection.
     */
    public interface ChatConfig {
        /**
         * Boxed Integer constants, so they can be passed where an object is expected; they are set
         * apart from ApiConfig's shop id.
         */
        Integer SHOP_ID = 211;
        Integer CLIENT_TYPE = 2;
        String CHAT_URL = "wss://203.0.113.10:8292/websocket";
        String VERIFY_URI = "/auth/verify";
        String SEND_HEART_BEAT_URI = "/heartbeat";
        String SEND_MESSAGE_URI = "/service/send_message";
        String SUBMIT_COMMENT_URI = "/submit_comment";
    }

    /**
     * The only WeChat id used by both WXPayEntryActivity copies when they create the API object
     * that reads the pay result; it comes straight from BuildConfig.WX_APPID, so each build flavor
     * supplies its own.
     */
    public interface WxConfig {
        String APP_ID = BuildConfig.WX_APPID;
    }

    /**
     * Two int codes, 0 and 1, that tell list-type distribution level conditions apart from
     * number-type ones.
     */
    public interface DistriLevelConditionConfig {
        int CONDITIONS_LIST = 0;
        int CONDITIONS_NUM = 1;
    }

    /**
     * Text keys for distribution level conditions; each key ending in _1 is a separate key from
     * the one without the suffix, so both forms have to be matched.
     */
    public interface DistriLevelConditionTypeConfig {
        String CONDITIONS_TYPE_GOODS_IDS = "goods_ids";
        String CONDITIONS_TYPE_CHILD_AGENT_COUNT = "child_agent_count";
        String CONDITIONS_TYPE_CHILD_COUNT = "child_count";
        String CONDITIONS_TYPE_ORDER_MONEY = "order_money";
        String CONDITIONS_TYPE_ORDER_COUNT = "order_count";
        String CONDITIONS_TYPE_SELF_ORDER_MONEY = "self_order_money";
        String CONDITIONS_TYPE_SELF_ORDER_COUNT = "self_order_count";
        String CONDITIONS_TYPE_WITHDRAW_MONEY = "withdraw_money";
        String CONDITIONS_TYPE_CHILD_COUNT_1 = "child_count_1";
        String CONDITIONS_TYPE_CHILD_AGENT_COUNT_1 = "child_agent_count_1";
        String CONDITIONS_TYPE_ORDER_COUNT_1 = "order_count_1";
        String CONDITIONS_TYPE_ORDER_MONEY_1 = "order_money_1";
    }

    /**
     * Status codes for distribution orders, sent as text, from "0" to "3".
     */
    public interface DistributionOrderConfig {
        /**
         * A real Java null, unlike OrderAskConfig.ORDER_STATUS_ALL, which is the four-letter text
         * "null". Calling equals on this field throws NullPointerException, and because null is
         * not a constant expression it cannot be used as a switch case label.
         */
        String DIS_ORDER_STATUS_ALL = null;
        String DIS_ORDER_STATUS_WAIT_PAY = "0";
        String DIS_ORDER_STATUS_WAIT_SEND = "1";
        String DIS_ORDER_STATUS_WAIT_TAKE = "2";
        String DIS_ORDER_STATUS_COMPLETE = "3";
    }

    /**
     * Coupon state codes as ints, from 0 for usable through 2 for expired.
     */
    public interface CouponConfig {
        int COUPON_STATUS_USE = 0;//去使用
        int COUPON_STATUS_USED = 1; //已使用
        int COUPON_STATUS_FAILD = 2; //已失效
    }

    /**
     * Keys for values passed between screens; the sender and the receiver must use the same key.
     */
    public interface GlobalConstants {
        String WEB_PARAMS = "web_params"; //跳转网页传递的参数key
        String GOODS_DETAIL = "goods_detail"; //商品详情传递的参数key
    }

    /**
     * Order status codes as text; the two negative values are still strings, so they are compared
     * as text and never as numbers.
     */
    public interface OrderAskConfig {
        /**
         * The text "null", not a Java null, so equals can be called on it safely and it can be
         * sent as an ordinary parameter value.
         */
        String ORDER_STATUS_ALL = "null";
        String ORDER_STATUS_CANCEL = "-1";
        String ORDER_STATUS_HELP_COMPLETE = "-2";
        String ORDER_STATUS_WAIT_PAY = "0";
        String ORDER_STATUS_WAIT_SEND = "1";
        String ORDER_STATUS_WAIT_TAKE = "2";
        String ORDER_STATUS_COMPLETE = "3";
        /**
         * "1.5" is not a whole number, so Integer.parseInt throws NumberFormatException on it;
         * these codes must stay strings.
         */
        String ORDER_STATUS_WAIT_TAKE_SELF = "1.5";
    }


    /**
     * Order type codes as text, "1" to "5".
     */
    public interface OrderTypeConfig {
        String ORDER_TYPE_NORMAL = "1";
        String ORDER_TYPE_FICTITIOUS = "2";
        String ORDER_TYPE_KALMAN = "3";
        String ORDER_TYPE_APPOINTMENT = "4";
        String ORDER_TYPE_WRITEOFF = "5";
    }

    /**
     * Dispatch mode codes as text, "0" to "3".
     */
    public interface OrderDispatchTypeConfig {
        String ORDER_DISPATCH_NULL = "0";
        String ORDER_DISPATCH_EXPRESS = "1";
        String ORDER_DISPATCH_TAKESELF = "2";
        String ORDER_DISPATCH_CITY = "3";
    }

    /**
     * Login mode codes as text, "1" to "3".
     */
    public interface LoginMode {
        String LOGIN_MODE_PHONE = "1";
        String LOGIN_MODE_WECHAT = "2";
        String LOGIN_MODE_OTHER = "3";
    }

    /**
     * Names of the app color themes, each written as the text es-style- followed by the color.
     */
    public interface AppStyle {
        String STYLE_ORANGE = "es-style-orange";
        String STYLE_BLUE = "es-style-blue";
        String STYLE_GREEN = "es-style-green";
        String STYLE_PINK = "es-style-pink";
        String STYLE_RED = "es-style-red";
        String STYLE_GOLD = "es-style-gold";
    }

    /**
     * Builds a fresh image-code URL on every call. The session id is read from SpManager each
     * time, so the latest session is used, and the current time in milliseconds is added so that
     * calls made in different milliseconds give different URLs.
     */
    public static String getVerifyImgUrl(String width, String height, String action) {
        // Arguments are joined without URL encoding, so callers must pass text that is already
        // safe in a URL; a null argument becomes the text "null". For example, width "100", height
        // "40" and action "login" give a URL ending in &width=100&height=40&action=login&time=
        // followed by the current milliseconds.
        return ApiConfig.SERVER_HOST + "shop/client/member/get-img-code?client-type=app&session-id="+ SpManager.getSessionId()+"&shop-id="+ ApiConfig.SHOPID
                + "&width="+width+"&height="+height+"&action="+action+"&time="+System.currentTimeMillis();
    }
}
