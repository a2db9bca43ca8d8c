/*
 * Bean with no own fields. Only error and message are filled.
 */
package com.obvinia.eweishop.bean.pay;

import com.easy.module.net.BaseResponse;

public class PayTypeBean extends BaseResponse {
}
