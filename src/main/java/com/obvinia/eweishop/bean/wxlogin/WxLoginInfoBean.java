/*
 * No own fields. Gson sets only the inherited error and message.
 */
package com.obvinia.eweishop.bean.wxlogin;

import com.easy.module.net.BaseResponse;

public class WxLoginInfoBean extends BaseResponse {
}
