/*
 * No own fields. Gson sets only BaseResponse's error and message.
 */
package com.obvinia.eweishop.bean.me.balance;

import com.easy.module.net.BaseResponse;

public class RechargeActivityRules extends BaseResponse {
}
