/*
 * No own fields. Gson reads just the inherited error and message.
 */
package com.obvinia.eweishop.bean.comment;

import com.easy.module.net.BaseResponse;

public class CommentDetailBean extends BaseResponse {
}
