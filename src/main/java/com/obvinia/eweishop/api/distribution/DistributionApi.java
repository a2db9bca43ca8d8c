/*
 * Static request builders for the commission and distribution endpoints. Every method returns the
 * Observable from RxUtils.request, typed to a response bean. Methods with arguments first copy
 * them into a new HashMap keyed by the server's parameter names. Argument-less calls use the
 * overload without a map. The class has no fields or shared state, so calls are independent and
 * need no set order. The only POSTs are withdraw, applyDistribution and submitCommissionFormData;
 * the rest are GETs.
 */
package com.obvinia.eweishop.api.distribution;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.PosterBean;
import com.obvinia.eweishop.bean.distribution.BankListBean;
import com.obvinia.eweishop.bean.distribution.CommissionRankBean;
import com.obvinia.eweishop.bean.distribution.CommissionTotalBean;
import com.obvinia.eweishop.bean.distribution.CommissionWithdrawInfoBean;
import com.obvinia.eweishop.bean.distribution.DistributionApplyBean;
import com.obvinia.eweishop.bean.distribution.DistributionFromBean;
import com.obvinia.eweishop.bean.distribution.DistributionIndexBean;
import com.obvinia.eweishop.bean.distribution.DistributionLevelBean;
import com.obvinia.eweishop.bean.distribution.DistributionLevelConditionBean;
import com.obvinia.eweishop.bean.distribution.DistributionOrderDetailBean;
import com.obvinia.eweishop.bean.distribution.DistributionOrderListBean;
import com.obvinia.eweishop.bean.distribution.DistributionTeamBean;
import com.obvinia.eweishop.bean.distribution.DistributionWordsBean;
import com.obvinia.eweishop.bean.distribution.ForwardDetailBean;
import com.obvinia.eweishop.bean.distribution.ForwardDetailsBean;
import com.obvinia.eweishop.bean.distribution.WaitRecordedBean;
import com.obvinia.eweishop.bean.distribution.WaitRecordedDetailBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DistributionApi {

    public static Observable<DistributionWordsBean> getDistriWords() {
        // Calls without arguments use the RxUtils.request overload that takes no params map.
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/custom-style", DistributionWordsBean.class);
    }

    public static Observable<DistributionIndexBean> getDistriIndex() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/index", DistributionIndexBean.class);
    }

    public static Observable<CommissionTotalBean> getCommissionTotal() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/statistics", CommissionTotalBean.class);
    }

    public static Observable<CommissionRankBean> getCommissionRank() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/rank", CommissionRankBean.class);
    }

    public static Observable<ForwardDetailBean> getForwardDetail(String page, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("page", page);
        // Page size is fixed at "20", so the caller controls only the page number and status, both
        // passed as strings without checks.
        params.put("page_size", "20");

        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/apply/list", ForwardDetailBean.class, params);
    }

    public static Observable<ForwardDetailsBean> getForwardDetails(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/apply/detail", ForwardDetailsBean.class, params);
    }

    public static Observable<DistributionTeamBean> getTeam(String page, String level) {
        Map<String, String> params = new HashMap<>();
        params.put("level", level);
        params.put("page", page);
        // Uses the same fixed page size of 20 as getForwardDetail; level is forwarded as given.
        params.put("page_size", "20");

        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/team/list", DistributionTeamBean.class, params);
    }

    public static Observable<WaitRecordedBean> getWaitRecorded(String page) {
        Map<String, String> params = new HashMap<>();
        // Only page is sent, with no page_size, unlike getForwardDetail and getTeam.
        params.put("page", page);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/accountopen/list", WaitRecordedBean.class, params);
    }

    public static Observable<CommissionWithdrawInfoBean> getWithdrawInfo() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/withdraw/get", CommissionWithdrawInfoBean.class);
    }

    public static Observable<WaitRecordedDetailBean> getWaitRecordedDetail(String id)
    {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/accountopen/detail", WaitRecordedDetailBean.class, params);
    }

    public static Observable<BaseResponse> withdraw(String checkType, String alipayNumber, String bankName, String bankNumber, String bankUsername, float commission) {
        Map<String, String> params = new HashMap<>();
        // All six keys are put whatever checkType is, so unused alipay or bank values still go in
        // the map as given, null included. commission is formatted by String.valueOf(float): 12.5f
        // becomes "12.5" and 100f becomes "100.0". Values of 1.0E7f and above switch to exponent
        // form, such as "1.0E7".
        params.put("type", checkType);
        params.put("alipay", alipayNumber);
        params.put("bank_name", bankName);
        params.put("bank_card", bankNumber);
        params.put("realname", bankUsername);
        params.put("commission", String.valueOf(commission));

        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/apps/commission/client/withdraw/submit", BaseResponse.class, params);

    }

    public static Observable<BankListBean> getBankList() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/withdraw/bank-list", BankListBean.class);
    }

    public static Observable<DistributionOrderListBean> getOrderList(String page, String status) {
        Map<String, String> params = new HashMap<>();
        // No page_size is sent here either, so page length is not set by this call.
        params.put("page", page);
        params.put("status", status);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/order/list", DistributionOrderListBean.class, params);
    }

    public static Observable<DistributionOrderDetailBean> getOrderDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/order/detail", DistributionOrderDetailBean.class, params);
    }

    //获取分销海报
    public static Observable<PosterBean> getDistributionPoster() {
        // Hits the poster service path rather than a commission path, and returns the same
        // PosterBean type as ItemServiceApi.getItemPoster.
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/poster/client/commission", PosterBean.class);
    }

    //获取分销申请配置
    public static Observable<DistributionApplyBean> getDistributionApply(String review) {
        Map<String, String> params = new HashMap<>();
        params.put("review", review);
        // This GET shares its path with the POST in applyDistribution. Only the HTTP method
        // separates fetching the application config from submitting it. review is passed straight
        // through.
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/register", DistributionApplyBean.class, params);
    }

    //提交分销申请
    public static Observable<BaseResponse> applyDistribution(String member, String wechat, String phone, boolean isForm) {
        Map<String, String> params = new HashMap<>();
        params.put("realname", member);
        params.put("wechat", wechat);
        params.put("mobile", phone);
        // The map holds only strings, so the boolean is encoded as "1" for true and "0" for false.
        params.put("is_form", isForm ? "1" : "0");
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/apps/commission/client/register", BaseResponse.class, params);
    }

    //提交分销商信息
    public static Observable<BaseResponse> submitCommissionFormData(Map<String, String> params) {
        // The caller supplies the whole map, so its keys must already match the form fields;
        // nothing is added or checked here.
        return RxUtils.request(HttpMethod.POST, "https://shop-api.example/shop/apps/form/client/commission/submit", BaseResponse.class, params);
    }

    //获取分销自定义表单信息
    public static Observable<DistributionFromBean> getCommissionFormData() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/form/client/commission/get", DistributionFromBean.class);
    }

    //获取升级条件
    public static Observable<DistributionLevelBean> getLevelList() {
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/index/get-info", DistributionLevelBean.class);
    }

    //获取分销等级信息
    public static Observable<DistributionLevelConditionBean> getLevelInfo(String id) {
        Map<String, String> params = new HashMap<>();
        // The argument named id is sent under the key "level", not "id".
        params.put("level", id);
        return RxUtils.request(HttpMethod.GET, "https://shop-api.example/shop/apps/commission/client/index/get-level-info", DistributionLevelConditionBean.class, params);
    }
}
