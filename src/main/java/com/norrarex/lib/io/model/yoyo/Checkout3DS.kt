/*
 * Maps the JSON key "3dsRedirectionUrl" onto a valid Kotlin property name.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName

data class Checkout3DS(
    val cardId: Int,
    @SerializedName("3dsRedirectionUrl")
    val threeDsRedirectionUrl: String
)
