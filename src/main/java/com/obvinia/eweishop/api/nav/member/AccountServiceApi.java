/*
 * Member account requests: session id retrieval and login check, shop switch settings, WeChat
 * OAuth token and user info, profile read and edit, delivery addresses, mobile login, verification
 * codes, registration, password reset, logout, phone binding, and password or mobile changes. Most
 * methods build a fresh string map and pass the method, URL, response class and map to
 * RxUtils.request, which gives back a typed Observable. checkLogin is the exception: it builds an
 * OkGo POST itself with its own headers and a StringConvert, so its Observable emits the raw
 * response body as a String that the caller must parse. Boolean arguments are sent as "1" or "0".
 */
package com.obvinia.eweishop.api.nav.member;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.ShopSetBean;
import com.obvinia.eweishop.bean.me.AccountInfoEntity;
import com.obvinia.eweishop.bean.me.AddressBean;
import com.obvinia.eweishop.bean.me.AddressDetailBean;
import com.obvinia.eweishop.bean.me.AgreementBean;
import com.obvinia.eweishop.bean.me.LoginBean;
import com.obvinia.eweishop.bean.me.MemberEntity;
import com.obvinia.eweishop.bean.me.MobileInfoBean;
import com.obvinia.eweishop.bean.me.PhoneBindBean;
import com.obvinia.eweishop.bean.me.SessionBean;
import com.obvinia.eweishop.bean.me.VerifyCodeBean;
import com.obvinia.eweishop.bean.me.WxUserInfoBean;
import com.obvinia.eweishop.bean.wxlogin.WxAccessTokenBean;
import com.obvinia.eweishop.bean.wxlogin.WxLoginInfoBean;
import com.obvinia.eweishop.utils.SpManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AccountServiceApi {
  /**
   * 获取session_id
   */
  public static Observable<SessionBean> getSession(){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/member/get-sessionid",
        SessionBean.class
    );
  }

  /*******************************微信部分********************************/


  /**
   * 获取某店铺的开关情况
   */
  public static Observable<ShopSetBean> getShopSet(){
    // Appends Math.random() * 100, a double in [0, 100) such as 57.31..., as a query value. This
    // makes each call's URL different, so it cannot match a response cached under an earlier URL.
    String url ="https://api.example/shop/client/get-shop-set"+"?random=" + Math.random() * 100 ;
    return RxUtils.request(
        HttpMethod.GET,
        url,
        ShopSetBean.class
    );
  }

  /**
   * 获取微信登陆access_token
   * @param appid
   * @param secret
   * @param code
   * @param grant_type
   */
  public static Observable<WxAccessTokenBean> getWxAccess(String appid,String secret,String code,String grant_type){
    // Goes to WeChat's OAuth access-token endpoint rather than the shop server. appid, secret,
    // code and grant_type are all sent as parameters of a GET.
    Map<String,String> params =new HashMap<>();
    params.put("appid",appid);
    params.put("secret",secret);
    params.put("code",code);
    params.put("grant_type",grant_type);
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.weixin.qq.com/sns/oauth2/access_token",
        WxAccessTokenBean.class,
        params
    );
  }

  /**
   * 校验token
   * @param token
   * @param first
   */
  public static Observable<BaseResponse> checkToken(String token, String first) {
    // Posts the token and the first flag exactly as given. Both are strings here, unlike the
    // boolean flags elsewhere in this class, which are converted to "1" or "0".
    Map<String,String> params =new HashMap<>();
    params.put("token",token);
    params.put("first",first);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/app/check-checkLogin",
        BaseResponse.class,
        params
    );
  }

  /**
   * 检测session_id是否过期
   * @param sessionId
   */
  public static Observable<String> checkLogin(String sessionId){
    // Headers are set here by hand because this request does not go through RxUtils. Every call
    // gets a fixed shop-id of "1" and a client-type of "app".
    HttpHeaders headers =new HttpHeaders();
    headers.put("shop-id","1");
    headers.put("client-type", "app");
    // The session-id header is added only when SpManager holds a stored session id. Its value is
    // the sessionId argument, not the stored one.
    if (SpManager.getSessionId()!=null){
      headers.put("session-id",sessionId);
    }

    // The map stays empty, so the POST carries no form fields and only the headers identify the
    // session.
    Map<String,String> params =new HashMap<>();

    // StringConvert turns the body into a String and ObservableBody emits only that body.
    // Subscribers therefore receive raw text and must parse it themselves, unlike the typed
    // results of the RxUtils calls.
    return OkGo.<String>post("https://api.example/shop/client/check-login")
        .params(params)
        .headers(headers)
        .converter(new StringConvert())
        .adapt(new ObservableBody<String>());
  }

  /****************************微信部分****************************/

  /**
   * 微信解绑
   */
  public static Observable<BaseResponse> unbindWechat() {
    return  RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/information/unbind",
        BaseResponse.class
    );
  }

  /**
   * Reads the profile by id with a GET to the same path that editAccountInfo posts to. The two
   * calls differ only in HTTP method and parameters.
   */
  public static Observable<AccountInfoEntity> getAccountInfo(String id){
    Map<String,String> params =new HashMap<>();
    params.put("id",id);
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/member/information/edit",
        AccountInfoEntity.class,
        params
    );
  }

  /**
   * All six keys go into the map on every call, with values exactly as passed, including null.
   */
  public static Observable<BaseResponse> editAccountInfo(String id,String sex,String birthday,String avatar,String nickname,String realname){
    Map<String,String> params =new HashMap<>();
    params.put("id",id);
    params.put("sex",sex);
    params.put("birthday",birthday);
    params.put("avatar",avatar);
    params.put("nickname",nickname);
    params.put("realname",realname);

    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/information/edit",
        BaseResponse.class,
        params
    );
  }

  /************************************地址部分*************************************/
  public static Observable<MemberEntity> getMember(){
    // An empty map is passed, so the request carries no member-specific fields.
    HashMap<String, String> params = new HashMap<>();
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/member/center",
        MemberEntity.class,
        params
    );
  }

  /**
   * One POST serves both save and modify, and every field comes unchanged from the caller's map.
   */
  public static Observable<BaseResponse> doAddressSaveOrModify(Map<String,String> params){
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/center/save-address",
        BaseResponse.class,
        params
    );
  }

  public static Observable<AddressBean> getAddressList(Map<String,String> params){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/member/center/address-list",
        AddressBean.class,
        params
    );
  }

  public static Observable<BaseResponse> doAddressDeleteById(String id){
    Map<String,String> params =new HashMap<>();
    params.put("id",id);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/center/address-del",
        BaseResponse.class,
        params
    );
  }

  /**
   * Fetches a single address with a GET to the save-address path that doAddressSaveOrModify posts
   * to. It is keyed by address_id, whereas doAddressDeleteById uses the key id.
   */
  public static Observable<AddressDetailBean> doGetAddressDetailById(String addressId){
    Map<String,String> params =new HashMap<>();
    params.put("address_id",addressId);
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example//shop/client/member/center/save-address",
        AddressDetailBean.class,
        params
    );
  }

  /**************************手机部分**************************/

  /**
   * 登录
   * @param mobile
   * @param password
   * @param code
   * @param authorization
   */
  public static Observable<LoginBean> login(String mobile, String password ,String code, boolean authorization) {
    // is_app is always "1", and authorization is mapped from the boolean, so login(m, p, c, true)
    // sends authorization=1. The password and code keys are always present, holding null if not
    // given.
    Map<String, String> params = new HashMap<>();
    params.put("mobile" , mobile);
    params.put("password" , password);
    params.put("code" , code);
    params.put("is_app" , "1");
    params.put("authorization" , authorization?"1":"0");
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/login" ,
        LoginBean.class, params );
  }

  /**
   * 获取登陆方式
   */
  public static Observable<WxLoginInfoBean> getLoginTypeInfo(){
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/app/get-info",
        WxLoginInfoBean.class
    );
  }

  /**
   * 获取验证码
   * @param action
   * @param mobile
   * @param captcha
   * @param bind_mobile
   * @param disregard_exist
   */
  public static Observable<VerifyCodeBean> getCode(String action, String mobile, String  captcha,String bind_mobile, boolean  disregard_exist){
    // disregard_exist becomes "1" or "0". action, captcha and bind_mobile go as given, so the one
    // endpoint handles whatever purpose the caller names in action.
    Map<String, String> params = new HashMap<>();
    params.put("action" , action);
    params.put("mobile" , mobile);
    params.put("captcha" , captcha);
    params.put("bind_mobile" , bind_mobile);
    params.put("disregard_exist" , disregard_exist?"1":"0");

    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/send",
        VerifyCodeBean.class, params );
  }

  /**
   * 获取该手机号的账户信息
   * @param mobile
   */
  public static Observable<MobileInfoBean> getMobileInfo(String mobile){
    Map<String, String> params = new HashMap<>();
    params.put("mobile" , mobile);
    return RxUtils.request(
        HttpMethod.GET,
        "https://api.example/shop/client/member/get-account-info",
        MobileInfoBean.class, params );
  }

  /**
   * 获取注册协议
   */
  public static Observable<AgreementBean> getAgreement() {
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/get-agreement" ,
        AgreementBean.class );
  }

  /**
   * 验证验证码是否正确
   * @param code
   * @param mobile
   */
  public static Observable<BaseResponse> checkCode(String code , String mobile) {
    Map<String, String> params = new HashMap<>();
    params.put("code" , code);
    params.put("mobile" , mobile);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/check-code" ,
        BaseResponse.class, params);
  }

  /**
   * 注册
   * @param mobile
   * @param password
   * @param confirm_password
   * @param code
   * @param authorization
   */
  public static Observable<BaseResponse> register(String mobile, String password,String confirm_password,String code,boolean authorization) {
    // Adds a fixed source of "app" alongside the user's fields and maps authorization to "1" or
    // "0". password and confirm_password are sent as given and are not compared here.
    Map<String, String> params = new HashMap<>();
    params.put("mobile" , mobile);
    params.put("password" , password);
    params.put("confirm_password" , confirm_password);
    params.put("source" , "app");
    params.put("code" , code);
    params.put("authorization" , authorization?"1":"0");
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/register" ,
        BaseResponse.class, params);
  }

  /**
   * 忘记密码
   * @param mobile
   * @param password
   * @param confirm_password
   * @param code
   * @param authorization
   */
  public static Observable<BaseResponse> forgetPwd(String mobile, String password,String confirm_password,String code,boolean authorization) {
    // Sends the same fields as register, minus source. The new password and its confirmation are
    // both sent, and no match check runs before the request.
    Map<String, String> params = new HashMap<>();
    params.put("mobile" , mobile);
    params.put("password" , password);
    params.put("confirm_password" , confirm_password);
    params.put("code" , code);
    params.put("authorization" , authorization?"1":"0");
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/forget" ,
        BaseResponse.class, params);
  }

  /**
   * 用户登出
   */
  public static Observable<BaseResponse> logout() {
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/out-login" ,
        BaseResponse.class);
  }

////////////////////绑定/////////////////////////////////////////////////////////
  /**
   * 检测用户微信登陆后绑定手机号
   * @param mobile_exist
   * @param member_exist
   * @param mobile
   * @param password
   * @param confirm_password
   * @param authorization
   */
  public static Observable<PhoneBindBean> bindOrCreate(String mobile_exist, String member_exist ,String mobile, String password, String confirm_password, boolean authorization) {
    // mobile_exist and member_exist are passed through as strings, not booleans, so the caller
    // supplies their exact wire values. is_app is fixed at "1", as in login.
    Map<String, String> params = new HashMap<>();
    params.put("mobile_exist" , mobile_exist);
    params.put("member_exist" , member_exist);
    params.put("mobile" , mobile);
    params.put("password" , password);
    params.put("confirm_password" , confirm_password);
    params.put("is_app" , "1");
    params.put("authorization" , authorization?"1":"0");
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/bind-or-create" ,
        PhoneBindBean.class, params
    );
  }

  /**
   * 得到用户微信信息
   * @param code
   */
  public static Observable<WxUserInfoBean> getWxUserInfo(String code){
    // Sends the code to the shop server and parses the reply as WxUserInfoBean. getWxAccess, by
    // contrast, calls WeChat directly.
    Map<String, String> params = new HashMap<>();
    params.put("code" , code);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/app/get-user-info" ,
        WxUserInfoBean.class, params
    );
  }

  ////////////////////修改/////////////////////////////////////////////////////////
  /**
   * 修改密码
   * @param password
   * @param new_password
   * @param confirm_password
   */
  public static Observable<BaseResponse> changePwd(String password, String new_password,String confirm_password) {
    // Sends the current password together with the new one and its confirmation; nothing is
    // compared locally.
    Map<String, String> params = new HashMap<>();
    params.put("password" , password);
    params.put("new_password" , new_password);
    params.put("confirm_password" , confirm_password);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/change-password" ,
        BaseResponse.class, params);
  }

  /**
   * 修改手机号
   * @param new_mobile
   * @param code
   */
  public static Observable<BaseResponse> changeMobile(String new_mobile, String code) {
    // Only the new number and its code are sent, and the current mobile is not part of the
    // request.
    Map<String, String> params = new HashMap<>();
    params.put("new_mobile" , new_mobile);
    params.put("code" , code);
    return RxUtils.request(
        HttpMethod.POST,
        "https://api.example/shop/client/member/change-mobile" ,
        BaseResponse.class, params);
  }
}
