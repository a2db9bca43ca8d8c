/*
 * No fields of its own. Gson fills the inherited error and message only.
 */
package com.obvinia.eweishop.bean;

import com.easy.module.net.BaseResponse;

public class WXMomentBean extends BaseResponse {
}
