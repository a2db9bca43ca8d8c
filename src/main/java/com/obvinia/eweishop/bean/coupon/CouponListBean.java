/*
 * Bean with no fields of its own. Gson fills only error and message.
 */
package com.obvinia.eweishop.bean.coupon;

import com.easy.module.net.BaseResponse;

public class CouponListBean extends BaseResponse {
}
