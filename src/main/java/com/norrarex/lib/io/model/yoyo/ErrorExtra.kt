/*
 * Holds optional details attached to an error: title and text, a soft flag, invalid basket items,
 * a replacement validated basket, and 3DS data that Gson maps from the "3ds" key.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket

data class ErrorExtra(
        val title: String? = null,
        val text: String? = null,
        val isSoft: Boolean? = null,
        val invalidElements: List<InvalidBasketItem>? = null,
        val newValidatedBasket: ValidatedBasket? = null,

        @SerializedName("3ds")
        val cardLinking3DS: CardLinking3DS? = null
)
