/*
 * Reply bean with no own fields. Gson fills only error and message.
 */
package com.obvinia.eweishop.bean.me;

import com.easy.module.net.BaseResponse;

public class AddressDetailBean extends BaseResponse {
}
