/*
 * Reply type with no fields of its own. Gson sets just error and message.
 */
package com.obvinia.eweishop.bean;

import com.easy.module.net.BaseResponse;

public class Rewards extends BaseResponse {
}
