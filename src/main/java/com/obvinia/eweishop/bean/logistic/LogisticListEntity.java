/*
 * No own fields. Only BaseResponse's error and message get parsed.
 */
package com.obvinia.eweishop.bean.logistic;

import com.easy.module.net.BaseResponse;

public class LogisticListEntity extends BaseResponse {
}
