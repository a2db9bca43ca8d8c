/*
 * Reply type with no own fields. Gson fills only error and message.
 */
package com.obvinia.eweishop.bean.search;

import com.easy.module.net.BaseResponse;

public class SearchRecordEntity extends BaseResponse {
}
