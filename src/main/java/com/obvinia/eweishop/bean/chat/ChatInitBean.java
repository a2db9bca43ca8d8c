/*
 * No fields of its own. Parsing fills only BaseResponse's error and message.
 */
package com.obvinia.eweishop.bean.chat;

import com.easy.module.net.BaseResponse;

public class ChatInitBean extends BaseResponse {
}
