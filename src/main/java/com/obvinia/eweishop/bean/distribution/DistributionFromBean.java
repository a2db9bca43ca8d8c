/*
 * Bean with no fields of its own. Only error and message get filled.
 */
package com.obvinia.eweishop.bean.distribution;

import com.easy.module.net.BaseResponse;

public class DistributionFromBean extends BaseResponse {
}
