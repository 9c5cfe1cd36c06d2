/*
 * Describes a basket payment as received in serialized form, mapping a few JSON keys onto clearer
 * property names and nesting Amount values for discounts, subtotal and total.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.BasketInfo
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.PaymentStatus

/**
 * Gson fills these by field name, except where SerializedName gives the key: menuService becomes
 * orderType, totalAmounts becomes subTotal, and totalToPay becomes total.
 */
data class DataBasketPayment(
    val uuid: String,
    val orderReference: String,
    val userId: Long,
    val retailerId: Long,
    val outletId: Long,
    @SerializedName("menuService")
    val orderType: OrderService,
    val status: PaymentStatus,
    val cancellationReason: String? = null,
    val notes: String,
    val basket: BasketInfo,
    val loyalty: Loyalty,
    val vouchers: VouchersOrdering? = null,
    val discounts: Amount,
    @SerializedName("totalAmounts")
    val subTotal: Amount,
    @SerializedName("totalToPay")
    val total: Amount,
) : Data
