/*
 * Bean without fields of its own. Only error and message are parsed.
 */
package com.obvinia.eweishop.bean.item;

import com.easy.module.net.BaseResponse;

public class ItemSkuBean extends BaseResponse {
}
