/*
 * Wraps a single code string, mapped to the JSON key code.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BodyCode(
        @Expose @SerializedName("code") val code: String
)
