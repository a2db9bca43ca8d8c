/*
 * Reply type without own fields. Gson reads only error and message.
 */
package com.obvinia.eweishop.bean.group;

import com.easy.module.net.BaseResponse;

public class GroupTeamListBean extends BaseResponse {
}
