/*
 * Reply bean with no own fields. Gson parses just error and message.
 */
package com.obvinia.eweishop.bean.template;

import com.easy.module.net.BaseResponse;

public class IndexTemplatePageBean extends BaseResponse {
}
