/*
 * Wraps a JSON phones array as a list of D, and is itself Data, so it can nest inside other Data
 * types.
 */
package com.norrarex.lib.io.model.yoyo.response

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.data.Data

data class ResponsePhoneMaybe<D : Data>(
    @SerializedName("phones")
    val data: List<D>) : Data {

}
