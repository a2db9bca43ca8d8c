/*
 * Static wrappers that each return an RxJava Observable for one storefront endpoint: home page
 * data, the Android app version check, the cart (list, quantity change, selection, deletion), the
 * goods category list and the moments list. Every method passes an HTTP method, an absolute URL, a
 * response class and, where needed, a string parameter map to RxUtils.request, so each Observable
 * is typed to that class. The methods share no state.
 */
package com.obvinia.eweishop.api.nav;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.NavIndexBean;
import com.obvinia.eweishop.bean.VersionUpDateBean;
import com.obvinia.eweishop.bean.WXMomentBean;
import com.obvinia.eweishop.bean.cart.CartCheckEntity;
import com.obvinia.eweishop.bean.cart.CartEntity;
import com.obvinia.eweishop.bean.category.CategroyBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class NavServiceApi {

  public static Observable<NavIndexBean> getIndexDatas(){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/index",
        NavIndexBean.class
    );
  }

  public static Observable<VersionUpDateBean> checkUpDate(){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/app-version/android",
        VersionUpDateBean.class
    );
  }

  public static Observable<CartEntity> getCartList(){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/cart/list",
        CartEntity.class
    );
  }

  /**
   * Sends the four form parameters exactly as given, in a map built fresh on each call. Every
   * value is a String, so a quantity of 3 is passed as "3".
   */
  public static Observable<BaseResponse> cartChangeTotal(String total, String goods_id, String option_id, String mode) {
    Map<String,String> params =new HashMap<>();
    params.put("total",total);
    params.put("goods_id",goods_id);
    params.put("option_id",option_id);
    params.put("mode",mode);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/cart/change-total",
        BaseResponse.class,
        params
    );
  }

  /**
   * Posts select_all, goods_id and option_id. The reply is parsed as CartCheckEntity, not the
   * plain BaseResponse used by the other cart writes.
   */
  public static Observable<CartCheckEntity> cartSelect(String select_all,String goods_id,String option_id){
    Map<String,String> params =new HashMap<>();
    params.put("select_all",select_all);
    params.put("goods_id",goods_id);
    params.put("option_id",option_id);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/cart/select",
        CartCheckEntity.class,
        params
    );
  }

  /**
   * Same three-key shape as cartSelect, with clear_all in place of select_all. The reply is a
   * plain BaseResponse.
   */
  public static Observable<BaseResponse> cartDelete(String clear_all,String goods_id,String option_id){
    Map<String,String> params =new HashMap<>();
    params.put("clear_all",clear_all);
    params.put("goods_id",goods_id);
    params.put("option_id",option_id);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example//shop/client/cart/delete",
        BaseResponse.class,
        params
    );
  }

  public static Observable<CategroyBean> categoryIndex(){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/goods/category/list",
        CategroyBean.class
    );
  }

  /** 微信圈列表 **/
  public static Observable<WXMomentBean> getWxMomentList(Map<String,String> params){
    // The caller's map is passed through unchanged, so any paging or filter keys come from the
    // caller.
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/apps/moments/client/list",
        WXMomentBean.class,
        params
    );
  }

}
