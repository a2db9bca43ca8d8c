/*
 * Requests for the decorated home page template: fetch the template, fetch one page of it using
 * caller-built parameters, and post a form filled in on that page. Each call goes through
 * RxUtils.request and returns a typed Observable; nothing is kept between calls.
 */
package com.obvinia.eweishop.api.nav;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.template.IndexTemplateBean;
import com.obvinia.eweishop.bean.template.IndexTemplatePageBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.Map;

public class TemplateServiceApi {
    /**
     * 首页模板
     */
    public static Observable<IndexTemplateBean> getTemplateBean() {
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/apps/decorate/client/template/get",
                IndexTemplateBean.class
        );

    }

    /**
     * 模板详情 根据模板page 获取详情
     * @param params
     */
    public static Observable<IndexTemplatePageBean> getTemplatePageBean(Map<String,String> params) {
        // The params map is passed through unchanged. It must already carry whatever keys identify
        // the page, because none are added here.
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/apps/decorate/client/template/page/get",
                IndexTemplatePageBean.class,
                params
        );
    }

    /**
     * 提交模板表单数据
     */
    public static Observable<BaseResponse> submitIndexFormData(Map<String,String> params){
        // Form fields are posted from the caller's map as they are, and the reply is a plain
        // BaseResponse.
        return RxUtils.request(
                HttpMethod.POST,
                "https://api.example/shop/apps/decorate/client/template/form/submit",
                BaseResponse.class,
                params
        );
    }
}
