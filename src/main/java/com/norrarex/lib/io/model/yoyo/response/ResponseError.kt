/*
 * Carries an error reply for Gson: a required status, an optional message, a numeric code
 * defaulting to 0 and optional extra details.
 */
package com.norrarex.lib.io.model.yoyo.response

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.ErrorExtra

data class ResponseError(
        @Expose
        val status: String,
        @Expose
        val message: String?,
        @Expose
        val code: Int = 0,
        @Expose
        val extra: ErrorExtra? = null)
