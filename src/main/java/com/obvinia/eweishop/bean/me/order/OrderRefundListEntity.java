/*
 * Reply bean with no own fields. Only error and message are parsed.
 */
package com.obvinia.eweishop.bean.me.order;

import com.easy.module.net.BaseResponse;

public class OrderRefundListEntity extends BaseResponse {
}
