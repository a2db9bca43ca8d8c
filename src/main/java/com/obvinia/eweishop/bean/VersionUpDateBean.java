/*
 * Reply bean with no own fields. Only error and message are filled.
 */
package com.obvinia.eweishop.bean;

import com.easy.module.net.BaseResponse;

public class VersionUpDateBean extends BaseResponse {
}
