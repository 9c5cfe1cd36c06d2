/*
 * Pairs a token with an email; both are nullable and exposed to Gson.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class NusCardToken(
        @field:Expose
        val token: String?,
        @field:Expose
        val email: String?
)
