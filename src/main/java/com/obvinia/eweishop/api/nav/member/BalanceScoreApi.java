/*
 * Balance and points requests: finance log, recharge rules and payment methods, recharge payment,
 * withdrawal settings, withdrawal submit and withdrawal history. Every method except
 * memberRecharge goes through RxUtils.request and gets a typed result. memberRecharge builds its
 * own OkGo POST with session headers and emits the raw response body as a String.
 */
package com.obvinia.eweishop.api.nav.member;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.me.balance.BalanceOrScoreEntity;
import com.obvinia.eweishop.bean.me.balance.RechargeActivityRules;
import com.obvinia.eweishop.bean.me.balance.RechargeTypeBean;
import com.obvinia.eweishop.bean.me.balance.WithdrawConfig;
import com.obvinia.eweishop.bean.me.balance.WithdrawHistoryBean;
import com.obvinia.eweishop.utils.SpManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BalanceScoreApi {
    /**
     * 获取余额或积分明细
     * @param type
     */
    public static Observable<BalanceOrScoreEntity> getBalanceOrScore(String type){
        // One GET serves both logs, which are told apart only by the type value the caller passes.
        Map<String,String> params =new HashMap<>();
        params.put("type",type);
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/finance-log/list",
                BalanceOrScoreEntity.class,
                params
        );
    }

    /**
     * 获取充值活动规则列表
     */
    public static Observable<RechargeActivityRules> getRechargeActivityRuleList(){
        HashMap<String, String> params = new HashMap<>();
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/recharge/do",
                RechargeActivityRules.class,
                params
        );
    }

    /**
     * 获取充值的支付方式
     */
    public static Observable<RechargeTypeBean> getRechargeType(){
        HashMap<String, String> params = new HashMap<>();
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/recharge",
                RechargeTypeBean.class,
                params
        );
    }

    /**
     * 余额充值接口
     * @param payment_id
     * @param type
     * @param amount
     * @param order_id
     */
    public static Observable<String> memberRecharge(String payment_id,String type,String amount,String order_id){
        Map<String,String> params =new HashMap<String,String>();
        params.put("payment_id",payment_id);
        params.put("type",type);
        params.put("amount",amount);
        params.put("order_id",order_id);

        // Headers are built here because the request does not go through RxUtils. They are a fixed
        // shop-id of "1", a client-type of "app", and the stored session id when SpManager has
        // one.
        HttpHeaders headers =new HttpHeaders();
        headers.put("shop-id","1");
        headers.put("client-type", "app");
        // SpManager.getSessionId() is read twice, once for the null check and once for the value.
        // When no session is stored, the header is simply left out.
        if (SpManager.getSessionId()!=null)
            headers.put("session-id",SpManager.getSessionId());

        // StringConvert with ObservableBody makes the Observable emit the response body as a plain
        // String, so the caller must parse the payment reply itself.
        return OkGo.<String>post("https://api.example/shop/client/member/recharge/pay")
                .params(params)
                .headers(headers)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    /**
     * 余额提现设置
     */
    public static Observable<WithdrawConfig> getWithdrawSetting(){
        // Fetches settings, yet is sent as a POST with an empty map, so no fields go with it.
        HashMap<String, String> params = new HashMap<>();
        return RxUtils.request(
                HttpMethod.POST,
                "https://api.example/shop/client/member/withdraw/get",
                WithdrawConfig.class,
                params
        );
    }

    /**
     * 余额提现
     * @param type
     * @param alipay
     * @param bank_name
     * @param bank_card
     * @param realname
     * @param apply_price
     */
    public static Observable<BaseResponse> withdraw(String type,String alipay,String bank_name,String bank_card,String realname,float apply_price){
        Map<String,String> params =new HashMap<>();
        params.put("type",type);
        params.put("alipay",alipay);
        params.put("bank_name",bank_name);
        params.put("bank_card",bank_card);
        params.put("realname",realname);
        // String.valueOf(float) produces Java's float text, so 12.5f is sent as "12.5" and 100f as
        // "100.0". Values of 10^7 or more switch to E-notation, for example 1.0E7.
        params.put("apply_price",String.valueOf(apply_price));
        return RxUtils.request(
                HttpMethod.POST,
                "https://api.example/shop/client/member/withdraw/submit",
                BaseResponse.class,
                params
        );
    }

    /**
     * 余额提现历史查询
     * @param page
     */
    public static Observable<WithdrawHistoryBean> getWithdrawHistory(String page){
        Map<String,String> params =new HashMap<>();
        params.put("page",page);
        // Page size is fixed at 20 per request. If the server pages from 1, page "2" asks for
        // entries 21 to 40.
        params.put("page_size","20");
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/member/withdraw/list",
                WithdrawHistoryBean.class,
                params
        );
    }
}
