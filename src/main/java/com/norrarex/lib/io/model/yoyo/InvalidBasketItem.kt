/*
 * Describes one invalid basket element; Gson maps JSON "id" to errorId and "menuItemId" to itemId,
 * and description defaults to empty.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvalidBasketItem(
        @Expose
        @SerializedName("id")
        val errorId: String,
        @Expose
        @SerializedName("menuItemId")
        val itemId: Int,
        @Expose
        val optionId: Int? = null,
        @Expose
        val description: String = ""
)
