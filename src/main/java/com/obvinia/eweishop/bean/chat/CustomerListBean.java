/*
 * Reply type without own fields. Only error and message are read.
 */
package com.obvinia.eweishop.bean.chat;

import com.easy.module.net.BaseResponse;

public class CustomerListBean extends BaseResponse {
}
