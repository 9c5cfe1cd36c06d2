/*
 * Describes one placed order as a Data payload that Gson fills from JSON, with its basket,
 * loyalty, outlet, location, status and placement and collection times.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.BasketInfo
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderOutletInfo
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderStatus
import java.util.Date

data class DataOrder(val basket: BasketInfo,
                     val loyalty: Loyalty,
                     @SerializedName("placedAt")
                     val placementDate: Date,
                     @SerializedName("collectedAt")
                     val collectionDate: Date? = null,
                     val cancellationReason: String? = null,
                     val menuService: OrderService,
                     val menuType: MenuType,
                     val notes: String?,
                     val orderReference: String,
                     val retailerId: Long,
                     val status: OrderStatus,
                     val userId: String,
                     @SerializedName("uuid")
                     val id: String,
                     val transactionId: String? = null,
                     val outlet: OrderOutletInfo,
                     val orderLocation: OrderLocation) : Data
