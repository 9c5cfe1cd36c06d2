/*
 * Gson-mapped basket payload bundling selected menu items, outlet, service, menu type and total
 * amount for an order.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem

data class BodyBasket(
        @SerializedName("basketItems") val baskets: List<SelectedMenuItem>,
        val currency: String,
        val outletId: Int,
        val service: OrderService,
        val totalAmount: Double,
        val vouchersToApply: List<Int>? = null,
        val menuType: MenuType,
        val basketId: String? = null
)
