/*
 * Bean with no fields of its own. Only the inherited status fields are filled.
 */
package com.obvinia.eweishop.bean.cart;

import com.easy.module.net.BaseResponse;

public class CartEntity extends BaseResponse {
}
