/*
 * Reply type without own fields. Only the inherited error and message are filled.
 */
package com.obvinia.eweishop.bean.item;

import com.easy.module.net.BaseResponse;

public class RecommendGoods extends BaseResponse {
}
